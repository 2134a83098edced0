/*
 * Menu entity that adds a sort value to the id inherited from BaseModel, with a fluent setter and
 * value equality over both id and sort.
 */
package com.obverel.server.core.model.authority;

import com.obverel.server.core.model.base.BaseModel;

import java.io.Serializable;

/**
 * 系统菜单
 *
 */
public class SysMenuFunction extends BaseModel implements Serializable {

    private static final long serialVersionUID = 7390158427361940126L;

    private Integer sort; //排序

    public Integer getSort() {
        return sort;
    }

    /**
     * Returns this typed as SysMenuFunction, so setSort(...).setId(...) chains; setId returns
     * BaseModel, so setSort cannot follow it.
     */
    public SysMenuFunction setSort(Integer sort) {
        this.sort = sort;
        return this;
    }

    public String toString() {
        return "SysMenuFunction(sort=" + this.getSort() + ")";
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SysMenuFunction)) return false;
        SysMenuFunction other = (SysMenuFunction) o;
        // Both objects must accept each other through canEqual, and super.equals then compares id,
        // so an equal sort alone is not enough.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Object this$sort = this.getSort();
        Object other$sort = other.getSort();
        if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SysMenuFunction;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        Object $sort = this.getSort();
        // Folds sort into the id-based hash from BaseModel; with id and sort both null this gives
        // 102 * 59 + 43 = 6061.
        result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
        return result;
    }
}
