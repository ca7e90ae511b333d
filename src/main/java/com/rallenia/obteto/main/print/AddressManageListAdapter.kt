/*
 * Shows the user's saved addresses in a list and handles marking a default, editing and deleting
 * each row. refresh fills dataList with default entries first. Binding shows a row and stores its
 * AddressBean as a tag on the checkbox, and the click listeners read that tag. Setting a default
 * changes dataList at once, calls AddressAPI, and restores the previous default if the call fails.
 * Deleting asks for confirmation before calling the API. Both actions post an AddressUpdateEvent
 * so the activity reloads, and both send statistics events before any network call.
 */
package com.rallenia.obteto.main.print

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.api.AddressAPI
import com.rallenia.obteto.common.api.bean.AddressBean
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.dialog.ConfirmAlterDialog
import com.rallenia.obteto.common.recycleview.LoadingMoreListAdapter
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.event.AddressUpdateEvent
import com.rallenia.obteto.main.R
import com.rallenia.obteto.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AddressManageListAdapter(val activity:AddressManageActivity) : LoadingMoreListAdapter<AddressManageViewHolder>() {

    /**
     * Holds the latest confirmation dialog so its confirm callback can dismiss it; each delete
     * request replaces it.
     */
    private var dialog: ConfirmAlterDialog? = null
    @SuppressLint("SetTextI18n")
    override fun onBindDataViewHolder(holder: AddressManageViewHolder, position: Int) {
        // Listeners are attached once per holder, so the bound bean is kept as a tag and read at
        // click time, giving whichever item the holder shows now.
        val data = dataList[position]
        // Only the value 1 marks the default; any other value shows unchecked.
        holder.defaultAddressCheckBox.isChecked = data.isDefaultAddress == 1
        holder.defaultAddressCheckBox.setTag(R.id.id_address_bean, data)
        holder.addressManageName.text = data.userName
        holder.addressManagePhone.text = data.mobile
        // A null location becomes empty, which still leaves a trailing space after the address.
        holder.addressManageAddress.text = data.getAddress() + " " + (data.location ?: "")
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): AddressManageViewHolder {
        val holder = AddressManageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_list_item_address_manage, parent, false))
        holder.defaultAddressViewGroup.setOnSafeClickListener{
            // A checked row ignores the click, and the tag stays null until the holder is first
            // bound.
            if (holder.defaultAddressCheckBox.isChecked || holder.defaultAddressCheckBox.getTag(R.id.id_address_bean) == null) {
                return@setOnSafeClickListener
            }
            val addressBean = holder.defaultAddressCheckBox.getTag(R.id.id_address_bean) as AddressBean
            // Also checks the bean field, because setAddressDefault and refresh read that field
            // rather than the checkbox.
            if (addressBean.isDefaultAddress == 1) {
                return@setOnSafeClickListener
            }
            setAddressDefault(addressBean)
        }
        holder.addressManageEditor.setOnSafeClickListener{
            if (holder.defaultAddressCheckBox.getTag(R.id.id_address_bean) == null) {
                return@setOnSafeClickListener
            }

            val addressBean = holder.defaultAddressCheckBox.getTag(R.id.id_address_bean) as AddressBean
            Logger.d("AddressManageActivity", "editorAddress:${addressBean.id} name:${addressBean.userName}")
            AddAddressActivity.startActivity(activity, addressBean)
        }
        holder.addressManageDelete.setOnSafeClickListener{
            if (holder.defaultAddressCheckBox.getTag(R.id.id_address_bean) == null) {
                return@setOnSafeClickListener
            }
            val addressBean = holder.defaultAddressCheckBox.getTag(R.id.id_address_bean) as AddressBean
            deleteAddress(addressBean)
        }
        return holder
    }

    /**
     * An address without an id is skipped, which is what makes the later non-null assertion on id
     * hold.
     */
    private fun deleteAddress(addressBean: AddressBean) {
        if (addressBean.id.isNullOrEmpty()) {
            return
        }

        //默认地址
        val defaultAddress = if (addressBean.isDefaultAddress == 1) addressBean else getDefaultAddress()
        //埋点
        StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
            // Reports the current default, which is the row being deleted if it is the default and
            // otherwise comes from getDefaultAddress; null fields become empty strings.
            put("page", "PageAddressManage")
            put("card", "delete_card")
            put("default_name", defaultAddress?.userName ?: "")
            put("default_mobile", defaultAddress?.mobile ?: "")
            put("default_address", defaultAddress?.getAddress("-") ?: "")
            put("default_house", defaultAddress?.location ?: "")
        })
        //用户画像
        StatisticUtils.onProfileSetEvent(JSONObject().apply {
            // Sends the same four default-address fields to the user profile, without page or
            // card.
            put("default_name", defaultAddress?.userName ?: "")
            put("default_mobile", defaultAddress?.mobile ?: "")
            put("default_address", defaultAddress?.getAddress("-") ?: "")
            put("default_house", defaultAddress?.location ?: "")
        })

        val content = BaseContext.getContext().getString(R.string.main_address_delete_content)
        // Nothing is deleted until the user confirms in this dialog.
        dialog = ConfirmAlterDialog.newInstance(content)
        dialog?.setOnConfirmListener(object : ConfirmAlterDialog.OnConfirmListener {
            override fun onConfirm(view: View) {
                dialog?.dismissAllowingStateLoss()
                activity.showProcessingDialog()
                AddressAPI().deleteAddress(addressBean.id!!, {
                    // The result can arrive after the activity has started closing; the callback
                    // then returns early and does not touch its UI.
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@deleteAddress
                    }
                    activity.hideProcessingDialog()
                    // The row is not removed here; type 0 goes through EventBusImpl to
                    // loadData(true, false), which reloads the list.
                    EventBus.getDefault().post(AddressUpdateEvent().apply { type = 0 })
                }, { errorMsg ->
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@deleteAddress
                    }
                    activity.hideProcessingDialog()
                    // An empty error message shows no toast.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        AppCompatToast.instance.showMsg(BaseContext.getContext(), errorMsg.toString(), 0)
                    }
                })

            }

            override fun onCancel(view: View) {
            }
        })?.show(activity.supportFragmentManager)
    }

    /**
     * Optimistic update: the UI switches the default before the server answers, and the failure
     * callback undoes it.
     */
    private fun setAddressDefault(addressBean: AddressBean) {
        var oldDefaultAddressBean: AddressBean? = null
        // Clears every flag and remembers the last previous default. For example, with [A(1),
        // B(0)] and B chosen, the loop gives A=0 and old=A, then B becomes 1.
        for (index in 0 until dataList.size) {
            if (dataList[index].isDefaultAddress == 1) {
                oldDefaultAddressBean = dataList[index]
            }
            dataList[index].isDefaultAddress = 0
        }
        addressBean.isDefaultAddress = 1
        // Redraws the whole list, since both the old and the new default rows change.
        notifyDataSetChanged()
        activity.showProcessingDialog()

        //埋点
        StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
            put("page", "PageAddressManage")
            put("card", "default_card")
            put("default_name", addressBean.userName ?: "")
            put("default_mobile", addressBean.mobile ?: "")
            put("default_address", addressBean.getAddress("-"))
            put("default_house", addressBean.location ?: "")
        })
        //用户画像
        StatisticUtils.onProfileSetEvent(JSONObject().apply {
            put("default_name", addressBean.userName ?: "")
            put("default_mobile", addressBean.mobile ?: "")
            put("default_address", addressBean.getAddress("-"))
            put("default_house", addressBean.location ?: "")
        })

        AddressAPI().setAsDefault(addressBean.id.toString(), {
            if (activity.isFinishing || activity.isDestroyed) {
                return@setAsDefault
            }
            activity.hideProcessingDialog()
            AppCompatToast.instance.showMsg(BaseContext.getContext(), BaseContext.getContext().resources.getString(R.string.main_operate_success), 0)
            // Type 1 makes EventBusImpl call loadData with true as its second argument, marking a
            // default change.
            EventBus.getDefault().post(AddressUpdateEvent().apply { type = 1 })
        }, { errorMsg ->
            if (activity.isFinishing || activity.isDestroyed) {
                return@setAsDefault
            }
            activity.hideProcessingDialog()
            if (!TextUtils.isEmpty(errorMsg)) {
                AppCompatToast.instance.showMsg(BaseContext.getContext(), errorMsg.toString(), 0)
            }

            // Restores the state from before the click: the chosen row loses the flag, and the
            // remembered default, if any, gets it back.
            addressBean.isDefaultAddress = 0
            oldDefaultAddressBean?.isDefaultAddress = 1
            notifyDataSetChanged()
        })
    }

    override fun getDataItemCount(): Int {
        return dataList.size
    }

    /**
     * Created on first use and changed in place by refresh and setAddressDefault, so the adapter
     * keeps the same list instance.
     */
    val dataList: ArrayList<AddressBean> by lazy { ArrayList() }

    /**
     * Returns the last item flagged 1, or null when none is flagged or the list is empty.
     */
    fun getDefaultAddress(): AddressBean? {
        var defaultAddress: AddressBean? = null
        dataList.forEach{
            if (it.isDefaultAddress == 1) {
                defaultAddress = it
            }
        }
        return defaultAddress
    }

    /**
     * Replaces the contents, and null leaves the list empty. Each default is inserted at index 0:
     * [A, B(1), C] becomes [B, A, C], and with several defaults the later one ends up first.
     */
    fun refresh(data: List<AddressBean>?) {
        dataList.clear()
        if (data != null) {
            for (address in data) {
                if (address.isDefaultAddress == 1) {
                    dataList.add(0, address)
                } else {
                    dataList.add(address)
                }
            }
        }
        notifyDataSetChanged()
    }
}
