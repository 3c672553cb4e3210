/*
 * A channel business type with an id and a name, whose equality and hash depend on id alone.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class ChannelTypeBean extends BaseBean implements Serializable {
    public String id;
    public String name;

    /**
     * name is ignored, so two types with the same id are equal even when their names differ; two
     * null ids also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChannelTypeBean that = (ChannelTypeBean) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    /**
     * Matches equals by hashing only id, with 0 for a null id, so equal beans land in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
