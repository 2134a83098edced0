/*
 * Holds one assignment of a menu to a role as two Long ids, with chained setters and value
 * equality. Both ids and the inherited BaseModel state must match for equals, and hashCode mixes
 * the same values, so instances can serve as set members or map keys.
 */
package com.obverel.server.core.model.authority;

import com.obverel.server.core.model.base.BaseModel;

import java.io.Serializable;

/**
 * 系统角色中的菜单
 *
 */
public class SysRoleMenuFunction extends BaseModel implements Serializable {

    private static final long serialVersionUID = -2170632392591067624L;

    private Long rId; //角色Id(角色表)

    private Long mId; //菜单Id(菜单表)

    public Long getRId() {
        return rId;
    }

    public Long getMId() {
        return mId;
    }

    /**
     * Returns this so a record can be built in one expression, e.g. new
     * SysRoleMenuFunction().setRId(4L).setMId(7L).
     */
    public SysRoleMenuFunction setRId(Long rId) {
        this.rId = rId;
        return this;
    }

    public SysRoleMenuFunction setMId(Long mId) {
        this.mId = mId;
        return this;
    }

    public String toString() {
        return "SysRoleMenuFunction(rId=" + this.getRId() + ", mId=" + this.getMId() + ")";
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SysRoleMenuFunction)) return false;
        SysRoleMenuFunction other = (SysRoleMenuFunction) o;
        if (!other.canEqual(this)) return false;
        // Inherited state is checked before the ids, so two rows with equal rId and mId still
        // differ if BaseModel.equals says they do.
        if (!super.equals(o)) return false;
        Object this$rId = this.getRId();
        Object other$rId = other.getRId();
        if (this$rId == null ? other$rId != null : !this$rId.equals(other$rId)) return false;
        Object this$mId = this.getMId();
        Object other$mId = other.getMId();
        if (this$mId == null ? other$mId != null : !this$mId.equals(other$mId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SysRoleMenuFunction;
    }

    public int hashCode() {
        final int PRIME = 59;
        // Seeds with the inherited hash, then folds in each id with multiplier 59, using 43 for
        // null; with an inherited hash of 1, rId 4 and mId 7 give (1*59+4)*59+7 = 3724.
        int result = super.hashCode();
        Object $rId = this.getRId();
        result = result * PRIME + ($rId == null ? 43 : $rId.hashCode());
        Object $mId = this.getMId();
        result = result * PRIME + ($mId == null ? 43 : $mId.hashCode());
        return result;
    }
}
