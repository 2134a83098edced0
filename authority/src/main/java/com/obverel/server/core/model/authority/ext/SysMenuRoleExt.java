/*
 * Carries a menu's id and URL together with a role id, pairing a menu address with a role. Values
 * are set through plain void setters and compared by value over all three fields. The role id is
 * held as a String while the menu id is an Integer, so callers must convert a numeric role id to
 * text before storing or comparing it.
 */
package com.obverel.server.core.model.authority.ext;

import java.io.Serializable;

/**
 * 菜单权限
 *
 */
public class SysMenuRoleExt implements Serializable {

    private static final long serialVersionUID = -2460048754036762601L;

    private Integer mId; //菜单Id

    private String url; //菜单地址

    /**
     * Kept as text, so equality compares strings: "7" and "07" are different roles.
     */
    private String rId; //角色Id

    public Integer getMId() {
        return mId;
    }

    public String getUrl() {
        return url;
    }

    public String getRId() {
        return rId;
    }

    public void setMId(Integer mId) {
        this.mId = mId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRId(String rId) {
        this.rId = rId;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SysMenuRoleExt)) return false;
        SysMenuRoleExt other = (SysMenuRoleExt) o;
        // There is no BaseModel to defer to, so equality rests only on mId, url and rId, each
        // compared null-safely.
        if (!other.canEqual(this)) return false;
        Object this$mId = this.getMId();
        Object other$mId = other.getMId();
        if (this$mId == null ? other$mId != null : !this$mId.equals(other$mId)) return false;
        Object this$url = this.getUrl();
        Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        Object this$rId = this.getRId();
        Object other$rId = other.getRId();
        if (this$rId == null ? other$rId != null : !this$rId.equals(other$rId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SysMenuRoleExt;
    }

    public int hashCode() {
        final int PRIME = 59;
        // Seeded with 1 because there is no inherited hash; each field multiplies by 59 and adds
        // its hash, 43 for null, so an object with all three fields null hashes to
        // ((1*59+43)*59+43)*59+43 = 357642.
        int result = 1;
        Object $mId = this.getMId();
        result = result * PRIME + ($mId == null ? 43 : $mId.hashCode());
        Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        Object $rId = this.getRId();
        result = result * PRIME + ($rId == null ? 43 : $rId.hashCode());
        return result;
    }

    public String toString() {
        return "SysMenuRoleExt(mId=" + this.getMId() + ", url=" + this.getUrl() + ", rId=" + this.getRId() + ")";
    }
}
