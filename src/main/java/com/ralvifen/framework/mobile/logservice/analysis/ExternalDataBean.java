package com.ralvifen.framework.mobile.logservice.analysis;

import java.util.Map;

/**
 * An event handed over by an external SDK as JSON (params.event), parsed by Gson and dispatched by
 * AnsImpl.dispatchExternalData.
 */
public class ExternalDataBean {

  /** "custom", "page" or "unit". */
  public String type;

  /** "event", "begin" or "end" for custom events, "_create_" and others for page/unit. */
  public String action;

  public String eventId;

  /** 1 sends online, anything else offline. */
  public int logType;

  /** Time stamp of the event, used for begin/end durations. */
  public Long createDate;

  public Map data;

  /** Id of the page a page/unit event belongs to. */
  public String rootId;

  /** Id of the node that triggered a page/unit event. */
  public String triggerId;

  /** Node description sent with "_create_" page/unit events. */
  public NodeData nodeData;

  public static class NodeData {
    public String name;
  }
}
