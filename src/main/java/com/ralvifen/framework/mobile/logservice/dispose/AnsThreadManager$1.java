/*
 * A Runnable whose run method is empty and does nothing.
 */
package com.ralvifen.framework.mobile.logservice.dispose;

class AnsThreadManager$1
  implements Runnable
{
  public void run() {}
}
