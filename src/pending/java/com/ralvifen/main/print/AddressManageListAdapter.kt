/*
 * Shows the saved addresses in a load-more list and handles setting a default or deleting an
 * entry. setData puts the default address first in dataList. onBindDataViewHolder tags each
 * holder's checkbox with its bean, and the click listeners set once in onCreateDataViewHolder read
 * that tag, so a reused holder acts on the bean it shows now. Delete and set-default both send
 * statistics, call AddressAPI and, on success, post an AddressUpdateEvent (type 0 for delete, 1
 * for default) so the activity reloads. Their callbacks do nothing once the activity is finishing
 * or destroyed.
 */
package com.ralvifen.main.print

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.api.AddressAPI
import com.ralvifen.common.api.bean.AddressBean
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.dialog.ConfirmAlterDialog
import com.ralvifen.common.recycleview.LoadingMoreListAdapter
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.event.AddressUpdateEvent
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AddressManageHolder

class AddressManageListAdapter(private val activity: AddressManageActivity) :
    LoadingMoreListAdapter<AddressManageHolder>() {
    /**
     * Backs the list: setData keeps the default address at index 0, and setAddressDefault changes
     * the flags in place.
     */
    val dataList by lazy { ArrayList<AddressBean>() }
    /**
     * Kept so the confirm listener can dismiss the dialog it belongs to.
     */
    private var confirmDialog: ConfirmAlterDialog? = null

    override fun getDataItemCount(): Int {
        return dataList.size
    }

    private fun deleteAddress(bean: AddressBean) {
        // A bean without an id can't be sent to deleteAddress, so no dialog is shown for it.
        if (bean.id.isNullOrEmpty()) {
            return
        }
        val jsonObject = JSONObject()
        // The statistics describe the current default: the bean itself if it is the default,
        // otherwise a search of the list; if there is none, every field is sent as an empty
        // string.
        val defaultAddress = if (bean.isDefaultAddress == 1) {
            bean
        } else {
            this.findDefaultAddress()
        }
        jsonObject.put("page", "PageAddressManage")
        jsonObject.put("card", "delete_card")
        jsonObject.put("default_name", defaultAddress?.userName ?: "")
        jsonObject.put("default_mobile", defaultAddress?.mobile ?: "")
        jsonObject.put("default_address", defaultAddress?.getAddress("-") ?: "")
        jsonObject.put("default_house", defaultAddress?.location ?: "")
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        // Same fields as the click event, but sent as profile properties rather than as an event.
        val json7 = JSONObject()
        json7.put("default_name", defaultAddress?.userName ?: "")
        json7.put("default_mobile", defaultAddress?.mobile ?: "")
        json7.put("default_address", defaultAddress?.getAddress("-") ?: "")
        json7.put("default_house", defaultAddress?.location ?: "")
        StatisticUtils.onProfileSet(json7)
        val text = BaseContext.getContext()
            .getString(R.string.main_address_delete_content)
        val dialog = ConfirmAlterDialog.newInstance(text)
        confirmDialog = dialog
        dialog?.setOnConfirmListener(object :
            ConfirmAlterDialog.OnConfirmListener {
            override fun onConfirm(v: View) {
                confirmDialog?.dismissAllowingStateLoss()
                getActivity().showLoadingDelayed()
                // The early return above ruled out a null or empty id.
                AddressAPI().deleteAddress(bean.id!!, {
                    // The request can finish after the screen has closed, so the UI is touched
                    // only while the activity is still alive.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        this@AddressManageListAdapter.getActivity().release()
                        EventBus.getDefault()
                            .post(AddressUpdateEvent().also {
                                // EventBusImpl turns type 0 into loadData(true, false).
                                it.type = 0
                            })
                    }
                }, {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        this@AddressManageListAdapter.getActivity().release()
                        // The failure text is shown only when it is non-empty.
                        if (!TextUtils.isEmpty(it)) {
                            AppCompatToast.getInstance().showMsg(BaseContext.getContext(), it.toString(), 0)
                        }
                    }
                })
            }

            override fun onCancel(view: View) {
            }

        })?.show(activity.supportFragmentManager)
    }

    fun getActivity(): AddressManageActivity = activity

    /**
     * Scans the whole list, so if several beans are flagged 1 the last one wins; returns null for
     * an empty list or when none is flagged.
     */
    fun findDefaultAddress(): AddressBean? {
        var defaultAddress: AddressBean? = null
        for (bean in dataList) {
            if (bean.isDefaultAddress == 1) {
                defaultAddress = bean
            }
        }
        return defaultAddress
    }

    @SuppressLint("SetTextI18n")
    override fun onBindDataViewHolder(holder: AddressManageHolder, position: Int) {
        val address = dataList[position]
        holder.checkBox.isChecked = address.isDefaultAddress == 1
        // Stores the bound bean so the listeners from onCreateDataViewHolder can find it after the
        // holder is reused.
        holder.checkBox.setTag(R.id.id_address_bean, address)
        holder.nameView.text = address.userName
        holder.mobileView.text = address.mobile
        val location = address.location
        // For example, getAddress() giving "Main St" and a null location shows "Main St " with a
        // trailing space.
        holder.addressView.text = (address.getAddress() + " " +
                (location ?: ""))
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): AddressManageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.main_list_item_address_manage, parent, false)
        val holder = AddressManageHolder(view)
        // Tapping the row that is already default does nothing; the flag is checked again in case
        // the checkbox and the bean disagree.
        holder.setDefaultView.setOnSafeClickListener {
            if (!holder.checkBox.isChecked) {
                val currentDefaultAddress = holder.checkBox.getTag(R.id.id_address_bean) as AddressBean? ?: return@setOnSafeClickListener
                if (currentDefaultAddress.isDefaultAddress != 1) {
                    setAddressDefault(currentDefaultAddress)
                }
            }
        }
        holder.editView.setOnSafeClickListener {
            val address = holder.checkBox.getTag(R.id.id_address_bean) as AddressBean? ?: return@setOnSafeClickListener
            Logger.d("AddressManageActivity", "editorAddress:${address.id} name:${address.userName}")
            AddAddressActivity.start(activity, address)
        }
        holder.deleteView.setOnSafeClickListener {
            val address = holder.checkBox.getTag(R.id.id_address_bean) as AddressBean? ?: return@setOnSafeClickListener
            deleteAddress(address)
        }
        return holder
    }

    /**
     * Null data just empties the list. Input [B, D(default), C] becomes [D, B, C]; with two
     * defaults [D1, D2], the later one ends first: [D2, D1].
     */
    fun setData(data: List<AddressBean>?) {
        dataList.clear()
        // The default address is always shown first
        data?.forEach {
            if (it.isDefaultAddress == 1) {
                dataList.add(0, it)
            } else {
                dataList.add(it)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Updates the list optimistically: clears every flag, remembers the old default, flags the new
     * bean and redraws before the request is sent, so the failure callback can roll back.
     */
    private fun setAddressDefault(addressBean: AddressBean) {
        var lastAddressBean: AddressBean? = null
        for (i in 0 until dataList.size) {
            val temp = dataList[i]
            if (temp.isDefaultAddress == 1) {
                lastAddressBean = temp
            }
            temp.isDefaultAddress = 0
        }
        addressBean.isDefaultAddress = 1
        notifyDataSetChanged()
        getActivity().showLoadingDelayed()
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageAddressManage")
        jsonObject.put("card", "default_card")
        jsonObject.put("default_name", addressBean?.userName ?: "")
        jsonObject.put("default_mobile", addressBean?.mobile ?: "")
        jsonObject.put("default_address", addressBean?.getAddress("-") ?: "")
        jsonObject.put("default_house", addressBean?.location ?: "")
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        val json7 = JSONObject()
        json7.put("default_name", addressBean?.userName ?: "")
        json7.put("default_mobile", addressBean?.mobile ?: "")
        json7.put("default_address", addressBean?.getAddress("-") ?: "")
        json7.put("default_house", addressBean?.location ?: "")
        StatisticUtils.onProfileSet(json7)
        // The success callback leaves the local flags as set and posts type 1, which makes
        // EventBusImpl call loadData(true, true).
        AddressAPI().setAsDefault("${addressBean.id}", {
            if (!activity.isFinishing && !activity.isDestroyed) {
                this@AddressManageListAdapter.getActivity().release()
                AppCompatToast.getInstance()
                    .showMsg(BaseContext.getContext(),
                        BaseContext.getContext().resources.getString(R.string.main_operate_success), 0)
                EventBus.getDefault()
                    .post(AddressUpdateEvent().also {
                        it.type = 1
                    })
            }
        }, {
            if (!activity.isFinishing && !activity.isDestroyed) {
                this@AddressManageListAdapter.getActivity().release()
                if (!TextUtils.isEmpty(it)) {
                    AppCompatToast.getInstance().showMsg(BaseContext.getContext(), it.toString(), 0)
                }
                // Restore the previous default address on failure
                addressBean.isDefaultAddress = 0
                // If no default existed before, nothing is restored and no entry stays flagged.
                lastAddressBean?.isDefaultAddress = 1
                notifyDataSetChanged()
            }
        })
    }
}
