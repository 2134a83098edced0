/*
 * Unit tests for the value semantics, ordering and serialization of the authority models, run with
 * JUnit 5 and no Spring context. Equality checks build two instances from the same setters and
 * assert equals and hashCode, then change one field or add an id and expect inequality. The
 * ordering test relies on the natural order of SysMenuFunctionUser, sort ascending then id
 * descending, applied with Collections.sort. The serialization test writes a model with Java
 * serialization and reads it back.
 */
package com.obverel.server.core.model.authority;

import com.obverel.server.core.model.authority.ext.SysMenuFunctionUser;
import com.obverel.server.core.model.authority.ext.SysMenuRoleExt;
import com.obverel.server.core.model.authority.ext.SysRoleMenuFunctionExt;
import org.junit.jupiter.api.Test;

import java.io.*;
import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class AuthorityModelTest {

    @Test
    void grantsMenusAndElementsToRole() {
        SysRoleMenuFunction grant = new SysRoleMenuFunction().setRId(1L).setMId(5L);
        assertEquals(grant, new SysRoleMenuFunction().setRId(1L).setMId(5L));
        assertEquals(grant.hashCode(), new SysRoleMenuFunction().setRId(1L).setMId(5L).hashCode());
        assertNotEquals(grant, new SysRoleMenuFunction().setRId(1L).setMId(6L));
        // An id set on only one side breaks equality, so the inherited id takes part in the
        // comparison.
        assertNotEquals(grant, new SysRoleMenuFunction().setRId(1L).setMId(5L).setId(9L));

        SysRoleMenuElement element = new SysRoleMenuElement().setEId(3).setRId(1);
        assertEquals(element, new SysRoleMenuElement().setEId(3).setRId(1));
        assertNotEquals(element, new SysRoleMenuElement().setEId(3).setRId(1).setId(9L));

        SysRoleMenuFunctionExt menus = new SysRoleMenuFunctionExt();
        menus.setRoleId(1L);
        menus.setMId(new Long[]{1L, 2L});
        SysRoleMenuFunctionExt same = new SysRoleMenuFunctionExt();
        same.setRoleId(1L);
        same.setMId(new Long[]{1L, 2L});
        assertEquals(menus, same);
        assertEquals(menus.hashCode(), same.hashCode());
        // The same elements in another order are unequal, so the array is compared element by
        // element in order.
        same.setMId(new Long[]{2L, 1L});
        assertNotEquals(menus, same);
    }

    private static SysMenuFunctionUser menu(long id, int sort) {
        SysMenuFunctionUser menu = new SysMenuFunctionUser();
        menu.setSort(sort).setId(id);
        return menu;
    }

    private static List<Long> sortedIds(List<SysMenuFunctionUser> menus) {
        // Sorts the caller's list in place, so the list passed in is reordered as well as the ids
        // returned.
        Collections.sort(menus);
        List<Long> ids = new ArrayList<>();
        menus.forEach(m -> ids.add(m.getId()));
        return ids;
    }

    @Test
    void sortsUserMenuTreeBySortThenIdDescending() {
        List<SysMenuFunctionUser> menus = new ArrayList<>(Arrays.asList(menu(1, 2), menu(3, 1), menu(7, 1), menu(5, 0)));
        // Sort 0 comes first (id 5), the two sort-1 menus follow by id descending (7, then 3), and
        // sort 2 (id 1) is last.
        assertEquals(Arrays.asList(5L, 7L, 3L, 1L), sortedIds(menus));
        // After the sort above, index 0 is the menu with id 5, so the children are attached to
        // that menu.
        menus.get(0).setMenuFunctionChilders(new ArrayList<>(Arrays.asList(menu(10, 1), menu(30, 0), menu(20, 1))));
        assertEquals(Arrays.asList(30L, 20L, 10L), sortedIds(menus.get(0).getMenuFunctionChilders()));
    }

    @Test
    void menuRoleRecordsCompareAllFields() {
        SysMenuRoleExt record = new SysMenuRoleExt();
        record.setMId(1);
        record.setUrl("/user/list");
        record.setRId("2");
        SysMenuRoleExt same = new SysMenuRoleExt();
        same.setMId(1);
        same.setUrl("/user/list");
        same.setRId("2");
        assertEquals(record, same);
        assertEquals(record.hashCode(), same.hashCode());
        same.setUrl(null);
        assertNotEquals(record, same);
        // Checked in both directions because the null url sits on only one side.
        assertNotEquals(same, record);
    }

    @Test
    void serializedModelKeepsFieldsAndId() throws Exception {
        SysRoleMenuFunction grant = new SysRoleMenuFunction().setRId(1L).setMId(5L);
        grant.setId(42L);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(grant);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            SysRoleMenuFunction read = (SysRoleMenuFunction) in.readObject();
            // The id lives in BaseModel, so reading back 42 shows the superclass field is
            // serialized along with the subclass fields.
            assertEquals(42L, read.getId());
            assertEquals(grant, read);
        }
    }
}
