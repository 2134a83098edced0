/*
 * Holds one link between a role and a menu element as a pair of integer ids, with chained setters
 * and value equality. Equality and hashing first defer to BaseModel and then compare eId and rId,
 * so two links match only if the inherited state and both ids match.
 */
package com.obverel.server.core.model.authority;

import com.obverel.server.core.model.base.BaseModel;

import java.io.Serializable;

/**
 * 角色拥有的菜单iD元素
 *
 */
public class SysRoleMenuElement extends BaseModel implements Serializable {

    private static final long serialVersionUID = -5953024476244653914L;

    private Integer eId; //元素ID

    private Integer rId; //角色ID

    public Integer getEId() {
        return eId;
    }

    public Integer getRId() {
        return rId;
    }

    /**
     * Returns this so setters can be chained, e.g. new SysRoleMenuElement().setEId(3).setRId(1).
     */
    public SysRoleMenuElement setEId(Integer eId) {
        this.eId = eId;
        return this;
    }

    public SysRoleMenuElement setRId(Integer rId) {
        this.rId = rId;
        return this;
    }

    public String toString() {
        return "SysRoleMenuElement(eId=" + this.getEId() + ", rId=" + this.getRId() + ")";
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SysRoleMenuElement)) return false;
        SysRoleMenuElement other = (SysRoleMenuElement) o;
        // The other object's canEqual is asked, so a subclass that overrides it can refuse
        // equality and equals stays symmetric.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        Object this$eId = this.getEId();
        Object other$eId = other.getEId();
        if (this$eId == null ? other$eId != null : !this$eId.equals(other$eId)) return false;
        Object this$rId = this.getRId();
        Object other$rId = other.getRId();
        if (this$rId == null ? other$rId != null : !this$rId.equals(other$rId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SysRoleMenuElement;
    }

    public int hashCode() {
        final int PRIME = 59;
        // Starts from the inherited hash, then for each id multiplies by 59 and adds the id's
        // hash, or 43 when it is null; with an inherited hash of 1, eId 2 and rId 3 give
        // (1*59+2)*59+3 = 3602.
        int result = super.hashCode();
        Object $eId = this.getEId();
        result = result * PRIME + ($eId == null ? 43 : $eId.hashCode());
        Object $rId = this.getRId();
        result = result * PRIME + ($rId == null ? 43 : $rId.hashCode());
        return result;
    }
}
