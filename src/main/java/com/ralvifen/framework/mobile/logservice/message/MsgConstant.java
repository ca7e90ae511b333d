/*
 * An empty class that declares no fields, methods or constants.
 */
package com.ralvifen.framework.mobile.logservice.message;

public class MsgConstant
{
}
