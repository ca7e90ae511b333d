/*
 * Keeps a binder link from this process to RemoteWebViewService and relays key and WebView events
 * that come back over it to the current activity and to xBridManager. init stores the Application
 * and, on a worker thread, calls reconnect, which unbinds any earlier connection, binds a new
 * BindingConnection and waits on connectedLatch. When the service connects, its interface is
 * stored in service, a DeathListener is linked and the callback registers an
 * IWebViewEventListener. If the remote binder dies, service is cleared and reconnect runs again
 * with the same callback, so the listener is registered on the new binder.
 */
package com.rallenia.obteto.local.webview

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.KeyEvent
import com.rallenia.obteto.IWebViewEventListener
import com.rallenia.obteto.IWebViewHandleAction
import java.util.concurrent.CountDownLatch
import com.rallenia.obteto.xarc.xbrid.xBridManager
import kotlin.concurrent.thread

object WebViewProcessConnector{
    lateinit var application:Application;
    private var service: IWebViewHandleAction? = null;
    /** The main process's binder, null until bound (and again after it died, until rebound). */
    val aidlInterface: IWebViewHandleAction?
        get() = service
    /**
     * Counted down in onServiceConnected's finally block, so reconnect's wait ends even when
     * linking or the callback throws.
     */
    private var connectedLatch = CountDownLatch(1);
    /**
     * Kept so the next reconnect can unbind it before binding again.
     */
    private var connection: ServiceConnection? = null;
    private class BindingConnection(val callback:(()->Unit)?):ServiceConnection{
        private class DeathListener(val callback: (() -> Unit)?):IBinder.DeathRecipient{
            override fun binderDied() {
                // Unlinks this recipient and clears service first, so callers see no service until
                // the rebind completes.
                service?.asBinder()?.unlinkToDeath(this,0);
                service=null;
                reconnect(callback);
            }

        }
        override fun onServiceConnected(p0: ComponentName?, p1: IBinder?) {
            service=IWebViewHandleAction.Stub.asInterface(p1);
            try{
                // Death is linked before the callback runs; if the binder is already dead,
                // linkToDeath throws, the catch logs it and the callback is skipped.
                service?.asBinder()?.linkToDeath(DeathListener(callback),0);
                callback?.invoke()

            }catch(e:Exception){
                e.printStackTrace();
            }finally {
                connectedLatch.countDown();
            }
        }

        /**
         * Left empty: clearing and rebinding happen in DeathListener.binderDied.
         */
        override fun onServiceDisconnected(p0: ComponentName?) {

        }
    }
    fun getActiveService():IWebViewHandleAction?{
        return service
    }

    /**
     * Created on first use on the main looper, so every posted dispatch runs on the UI thread.
     */
    private val handlerLazy by lazy { Handler(Looper.getMainLooper()) }
    private fun getHandler(): Handler {
        return handlerLazy
    }

    /**
     * Blocks the caller until connectedLatch reaches zero, so it must not run on the main thread,
     * where onServiceConnected is delivered.
     */
    private fun reconnect(callback: (()->Unit)?) {
        val intent = Intent(application,RemoteWebViewService::class.java);
        connection?.let { application.unbindService(it) }
        val newConnection = BindingConnection(callback)
        connection = newConnection
        application.bindService(intent,newConnection,Context.BIND_AUTO_CREATE);
        try {
            connectedLatch.await()
        }catch ( e:InterruptedException){
            e.printStackTrace()
        }
    }

    fun init(application:Application){
        this.application=application;
        // reconnect waits for a callback that arrives on the main thread, so the wait happens on a
        // worker thread instead.
        thread {
            reconnect {
                // Runs on each successful connection, including after a binder death, so each new
                // service instance receives this listener.
                this@WebViewProcessConnector.getActiveService()?.setEventListenerCallBack(object:IWebViewEventListener.Stub(){
                    override fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
                        // Binder calls arrive on a binder thread; each key callback posts its
                        // dispatch to the main looper and returns true at once, before the
                        // activity has seen the event.
                        getHandler().post {dispatchKeyShortcut(keyCode,event)}
                        return true
                    }

                    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
                        getHandler().post{dispatchKeyDown(keyCode,event)}
                        return true
                    }

                    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
                        getHandler().post { dispatchKeyLongPress(keyCode,event) }
                        return  true
                    }

                    override fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
                         getHandler().post({dispatchKeyMultiple(keyCode,repeatCount,event)})
                        return true
                    }

                    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
                        getHandler().post({dispatchKeyUp(keyCode,event)})
                        return true;
                    }

                    /**
                     * this must run in main thread.
                     */
                    private fun dispatchKeyShortcut(keyCode: Int, event: KeyEvent?){
                        // topActivity is weak; if no activity is tracked or it has been collected,
                        // the event is dropped.
                        WebViewInitializer.topActivity.get()?.let {
                            it.onKeyShortcut(keyCode,event)
                        }
                    }
                    private fun dispatchKeyDown(keyCode: Int, event: KeyEvent?){
                        WebViewInitializer.topActivity.get()?.let {
                            it.onKeyDown(keyCode,event)
                        }
                    }
                    /**
                     * this must run in main thread.
                     */
                    private fun dispatchKeyLongPress(keyCode: Int, event: KeyEvent?){
                        WebViewInitializer.topActivity.get()?.let {
                            it.onKeyLongPress(keyCode,event)
                        }
                    }

                    /**
                     * this must run in main thread.
                     */
                    private fun dispatchKeyMultiple(keyCode: Int, repeatCount: Int,event: KeyEvent?){
                        WebViewInitializer.topActivity.get()?.let {
                            it.onKeyMultiple(keyCode,repeatCount,event)
                        }
                    }

                    /**
                     * this must run in main thread.
                     */
                    private fun dispatchKeyUp(keyCode: Int, event: KeyEvent?){
                        WebViewInitializer.topActivity.get()?.let {
                            it.onKeyUp(keyCode,event)
                        }
                    }

                     /**
                    * this must run in main thread.
                     */
                    private fun dispatchCommand(name: String, type: Int, value: String?){
                            // A null value reaches getValueFromString as "", and a null result is
                            // sent as "".
                            xBridManager.postEvent(name,getValueFromString(type,value?:"") ?: "",null);
                    }
                    override fun onWebViewEvent(name: String?, value: String?,type:Int) {
                        // Events without a name are dropped here.
                        if(name==null)return;
                        getHandler().post{ dispatchCommand(name,type,value); }
                    }
                });
            };
        }


    }

}
