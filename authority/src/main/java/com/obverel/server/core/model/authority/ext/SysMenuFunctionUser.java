/*
 * Extends a menu function with a list of child entries of the same type, so menus can be held as a
 * tree. It orders entries by sort ascending and then by id descending, so sorting a list of
 * siblings puts the lowest sort first and, among equal sorts, the highest id first.
 */
package com.obverel.server.core.model.authority.ext;

import com.obverel.server.core.model.authority.SysMenuFunction;

import java.util.List;

public class SysMenuFunctionUser extends SysMenuFunction implements Comparable<SysMenuFunctionUser> {

    private static final long serialVersionUID = -4657819300707767041L;

    // 按sort升序排列，sort相同时按id降序排列
    @Override
    public int compareTo(SysMenuFunctionUser o) {
        // Compares sort first: against an entry with sort 5, an entry with sort 2 returns -1 and
        // so lands earlier in an ascending sort.
        int oSort = o.getSort(); //sort
        if (this.getSort() > oSort) {
            return 1;
        } else if (this.getSort() < oSort) {
            return -1;
        } else {
            // Only reached when both sorts are equal; ids compare in reverse, so with sort 3 on
            // both, id 9 returns -1 against id 5 and comes first.
            long id = o.getId();
            if (this.getId() > id) {
                return -1;
            } else if (this.getId() < id) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Each child has the same type, so it can hold its own children; equals treats a null list and
     * an empty list as different.
     */
    private List<SysMenuFunctionUser> menuFunctionChilders;

    public List<SysMenuFunctionUser> getMenuFunctionChilders() {
        return menuFunctionChilders;
    }

    public void setMenuFunctionChilders(List<SysMenuFunctionUser> menuFunctionChilders) {
        this.menuFunctionChilders = menuFunctionChilders;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SysMenuFunctionUser)) return false;
        SysMenuFunctionUser other = (SysMenuFunctionUser) o;
        if (!other.canEqual(this)) return false;
        Object this$menuFunctionChilders = this.getMenuFunctionChilders();
        Object other$menuFunctionChilders = other.getMenuFunctionChilders();
        if (this$menuFunctionChilders == null ? other$menuFunctionChilders != null : !this$menuFunctionChilders.equals(other$menuFunctionChilders))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SysMenuFunctionUser;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $menuFunctionChilders = this.getMenuFunctionChilders();
        result = result * PRIME + ($menuFunctionChilders == null ? 43 : $menuFunctionChilders.hashCode());
        return result;
    }

    public String toString() {
        return "SysMenuFunctionUser(menuFunctionChilders=" + this.getMenuFunctionChilders() + ")";
    }
}
