/*
 * Prints a chain of values as the name followed by braces, such as Name{a, null, [1, 2]}. head is
 * a fixed empty node, and tail starts there.
 */
package app.ads.cache;

import java.util.Arrays;

public final class ValueChainPrinter {
    public final ValueNode head;
    public ValueNode tail;
    public final String name;

    public ValueChainPrinter(String simpleClassName) {
        ValueNode node = new ValueNode();
        this.head = node;
        this.tail = node;
        this.name = simpleClassName;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.name);
        sb.append('{');
        // The head node holds no value, so printing starts at its successor; the separator is
        // empty only before the first value.
        ValueNode node = this.head.next;
        String separator = "";
        while (node != null) {
            Object value = node.value;
            sb.append(separator);
            // A null value prints as null. An int array {1, 2} becomes [[1, 2]] and is trimmed to
            // [1, 2], so primitive and nested arrays print by content.
            if (value == null || !value.getClass().isArray()) {
                sb.append(value);
            } else {
                // Strip the brackets added around the wrapping array.
                String deepToString = Arrays.deepToString(new Object[]{value});
                sb.append(deepToString, 1, deepToString.length() - 1);
            }
            node = node.next;
            separator = ", ";
        }
        sb.append('}');
        return sb.toString();
    }
}
