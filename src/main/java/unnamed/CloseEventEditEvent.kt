package unnamed

/**
 * Written from its subscriber (EventEditDialog.onEvent, which dismisses the sheet): nothing in either tree posts it.
 */
class CloseEventEditEvent
