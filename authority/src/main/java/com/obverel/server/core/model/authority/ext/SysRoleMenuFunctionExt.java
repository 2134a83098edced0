/*
 * Groups one role id with an array of menu ids, so one object holds a role-to-many-menus
 * assignment. Equality, hashing and text form all work on the array's contents rather than its
 * reference.
 */
package com.obverel.server.core.model.authority.ext;

import java.io.Serializable;

public class SysRoleMenuFunctionExt implements Serializable {
    private static final long serialVersionUID = -7025521799462521133L;

    private Long roleId;

    /**
     * The same array is stored and returned, so changing its elements through a caller's reference
     * changes this object's equality and hash.
     */
    private Long[] mId;

    public Long getRoleId() {
        return roleId;
    }

    public Long[] getMId() {
        return mId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public void setMId(Long[] mId) {
        this.mId = mId;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SysRoleMenuFunctionExt)) return false;
        SysRoleMenuFunctionExt other = (SysRoleMenuFunctionExt) o;
        if (!other.canEqual(this)) return false;
        Object this$roleId = this.getRoleId();
        Object other$roleId = other.getRoleId();
        if (this$roleId == null ? other$roleId != null : !this$roleId.equals(other$roleId)) return false;
        // deepEquals compares element by element, so separate arrays {1L, 2L} match while {2L, 1L}
        // does not; two null arrays also match.
        if (!java.util.Arrays.deepEquals(this.getMId(), other.getMId())) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SysRoleMenuFunctionExt;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $roleId = this.getRoleId();
        result = result * PRIME + ($roleId == null ? 43 : $roleId.hashCode());
        // deepHashCode follows the elements in order, matching the deepEquals check so equal
        // objects share a hash.
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getMId());
        return result;
    }

    public String toString() {
        // deepToString prints the elements, e.g. mId=[1, 2], instead of the array's identity.
        return "SysRoleMenuFunctionExt(roleId=" + this.getRoleId() + ", mId=" + java.util.Arrays.deepToString(this.getMId()) + ")";
    }
}
