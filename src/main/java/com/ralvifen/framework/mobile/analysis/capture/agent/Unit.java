/*
 * Node of a unit tree whose ids go through a shared idMap from unitId to the id reported in
 * events. Each state key keeps a snapshot of that mapping for the whole subtree. Switching to a
 * new key gives every unit in the subtree a fresh id and resends its create event. Returning to a
 * known key restores the saved ids. The static access methods let Unit$1 reach these members.
 */
package com.ralvifen.framework.mobile.analysis.capture.agent;

import android.content.Context;

import com.ralvifen.framework.mobile.analysis.capture.impl.AnsImpl;
import com.ralvifen.framework.mobile.logservice.utils.BasicUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Unit {
    public List children = new ArrayList();
    public String currentKey = null;
    public Map savedStates = new HashMap();
    public Context appContext;
    public String unitId;
    public String parentId;
    public String refId;
    public String pageName;
    /**
     * Shared with the other units given the same map. Each new unit adds an identity entry, and
     * snapshots overwrite entries with generated ids.
     */
    public Map idMap;

    public Unit(Context context, String sessionId, String parentId, String page, String unitID, Map<String, String> map) {
        this.unitId = unitID;
        this.refId = sessionId;
        this.pageName = page;
        this.parentId = parentId;
        this.appContext = context;
        this.idMap = map;
        this.idMap.put(this.unitId, this.unitId);
        this.sendCreateEvent();
    }

    public static String accessCurrentKey(Unit unit) {
        return unit.currentKey;
    }

    public static String assignCurrentKey(Unit unit, String key) {
        unit.currentKey = key;
        return key;
    }

    public static void accessSaveStates(Unit unit, String key) {
        unit.saveStates(key);
    }

    public static void accessSwitchState(Unit unit, String key) {
        unit.switchState(key);
    }

    public static String accessRefId(Unit unit) {
        return unit.refId;
    }

    public static String accessUnitId(Unit unit) {
        return unit.unitId;
    }

    public final void sendCreateEvent() {
        // Reports the current mapped ids of the parent and of this unit, so after a snapshot the
        // event carries the new ids.
        AnsImpl.getInstance().postEventNoDuration(this.pageName, "_create_", this.refId,
                (String) idMap.get(this.parentId), (String)idMap.get(this.unitId), "unit", null);
    }

    public final void snapshotAll(String key) {
        Map map = new HashMap();
        Iterator iterator = this.getAllUnits().iterator();

        while (iterator.hasNext()) {
            Unit unit = (Unit) iterator.next();
            // Every unit, this one included, gets a new id before its create event, so the event
            // reports the new id.
            this.idMap.put(unit.getUnitId(), BasicUitls.generateRequestId());
            unit.sendCreateEvent();
            map.put(unit.getUnitId(), this.idMap.get(unit.getUnitId()));
        }

        this.savedStates.put(key, map);
    }

    public final void switchState(String key) {
        try {
            if (this.savedStates.containsKey(key)) {
                this.restoreStates((Map) this.savedStates.get(key));
            } else {
                this.snapshotAll(key);
            }

            // Reached only when the restore or snapshot succeeds. On an exception, currentKey
            // keeps its old value.
            this.currentKey = key;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUnitId() {
        return this.unitId;
    }

    public List getChildren() {
        return this.children;
    }

    public final void collectDescendants(Unit unit, List list) {
        // Walks the tree in pre-order, so a unit comes before its children. For example, A with
        // children B (which has child D) and C yields A, B, D, C.
        list.add(unit);
        if (unit.getChildren().size() != 0) {
            Iterator iterator = unit.getChildren().iterator();

            while (iterator.hasNext()) {
                Unit unit2 = (Unit) iterator.next();
                this.collectDescendants(unit2, list);
            }
        }

    }

    public final List getAllUnits() {
        List list = new ArrayList();
        this.collectDescendants(this, list);
        return list;
    }

    public final void saveStates(String key) {
        Map map = new HashMap();
        Iterator iterator = this.getAllUnits().iterator();

        while (iterator.hasNext()) {
            Unit unit = (Unit) iterator.next();
            // Unlike snapshotAll, records the current ids without generating new ones or sending
            // events.
            map.put(unit.getUnitId(), this.idMap.get(unit.getUnitId()));
        }

        this.savedStates.put(key, map);
    }

    public final void restoreStates(Map map) {
        Iterator iterator = this.getAllUnits().iterator();

        while (iterator.hasNext()) {
            Unit unit = (Unit) iterator.next();
            // Units missing from the saved map, such as children added after it was taken, get a
            // null id, since the saved maps are HashMaps.
            this.idMap.put(unit.getUnitId(), map.get(unit.getUnitId()));
        }

    }
}
