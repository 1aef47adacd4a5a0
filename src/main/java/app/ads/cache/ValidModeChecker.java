/*
 * Verifier that accepts only 0 and 1, so 2 or -1 is rejected.
 */
package app.ads.cache;

public final class ValidModeChecker implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new ValidModeChecker();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1;
    }
}
