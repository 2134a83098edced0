/*
 * Base for models with a Long id, giving a fluent setId plus equality and hashing that look only
 * at id, with canEqual letting subclasses narrow which objects may compare equal.
 */
package com.obverel.server.core.model.base;

import java.io.Serializable;

/**
 * 模型基类
 *
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = 4518364210732947815L;

    private Long id; //主键ID

    public Long getId() {
        return id;
    }

    public BaseModel setId(Long id) {
        this.id = id;
        return this;
    }

    public String toString() {
        return "BaseModel(id=" + this.getId() + ")";
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseModel)) return false;
        BaseModel other = (BaseModel) o;
        // The other object's canEqual is asked too, so a BaseModel never equals an instance of a
        // subclass that overrides canEqual, in either direction.
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BaseModel;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        // A null id hashes as 43, giving 1 * 59 + 43 = 102; an id of 9 gives 59 + 9 = 68.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }
}
