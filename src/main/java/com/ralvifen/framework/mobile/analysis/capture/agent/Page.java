/*
 * Creates a page record. A generated request id serves as both pageId and sessionId and is mapped
 * to itself in pageIdMap. A page-type create event is then posted at once through AnsImpl with no
 * parent id.
 */
package com.ralvifen.framework.mobile.analysis.capture.agent;

import android.content.Context;

import com.ralvifen.framework.mobile.analysis.capture.impl.AnsImpl;
import com.ralvifen.framework.mobile.logservice.utils.BasicUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Page {
    public String sessionId;
    public String pageId;
    public String pageName;
    public Context appContext;
    public List units = new ArrayList();
    public Map pageIdMap = new HashMap();

    public Page(Context context, String page){
        // Stores the application context, not the context passed in.
        this.appContext = context.getApplicationContext();
        this.pageName = page;
        this.pageId = BasicUitls.generateRequestId();
        this.sessionId = this.pageId;
        pageIdMap.put(this.pageId, this.pageId);

        AnsImpl.getInstance().postEventNoDuration(pageName, "_create_", this.sessionId, null, (String)pageIdMap.get(this.pageId), "page", null);
    }
}
