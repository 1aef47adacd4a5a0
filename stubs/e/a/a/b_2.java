// Stand-in for MaterialTabs (not served here): the tab listener, told when a tab is selected.
package e.a.a;

public interface b_2 {
    void C(a_2 tab);
}
