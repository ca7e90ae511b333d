/*
 * Task that applies a state key to a Unit, then pushes params through AnsImpl.updatePageData under
 * the unit's refId and its currently mapped id. The caller must set key, params and unit before
 * run.
 */
package com.ralvifen.framework.mobile.analysis.capture.agent;

import android.text.TextUtils;

import com.ralvifen.framework.mobile.analysis.capture.impl.AnsImpl;
import com.ralvifen.framework.mobile.logservice.utils.YdLog;

import java.util.Map;

class Unit$1 implements Runnable {
        public String key;
        public Map params;
        public Unit unit;

        @Override
        public void run() {
            try {
                // An empty key skips state handling. The first key only records the current ids, a
                // different key switches state, and the same key does nothing.
                if (!TextUtils.isEmpty(this.key)) {
                    if (Unit.accessCurrentKey(this.unit) == null) {
                        Unit.assignCurrentKey(this.unit, this.key);
                        Unit.accessSaveStates(this.unit, Unit.accessCurrentKey(this.unit));
                    } else if (!Unit.accessCurrentKey(this.unit).equals(this.key)) {
                        Unit.accessSwitchState(this.unit, this.key);
                    }
                }

                AnsImpl.getInstance().updatePageData(Unit.accessRefId(this.unit), (String) this.unit.idMap.get(Unit.accessUnitId(this.unit)), this.params);
            } catch (Exception e) {
                YdLog.logException( e);
            }

        }
    }
