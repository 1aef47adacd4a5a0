// Stand-in for MaterialTabs (not served here): the tab listener, told when a tab is selected.
package it.neokree.materialtabs;

public interface MaterialTabListener {
    void onTabSelected(MaterialTab tab);
}
