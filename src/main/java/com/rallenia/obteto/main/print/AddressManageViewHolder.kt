/*
 * Looks up the views of one address row once, so the adapter can bind and attach click listeners
 * without repeated findViewById calls.
 */
package com.rallenia.obteto.main.print

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.main.R

class AddressManageViewHolder (itemView : View) : RecyclerView.ViewHolder(itemView) {
    val addressManageName: AppCompatTextView = itemView.findViewById(R.id.address_manage_name)
    val addressManagePhone: AppCompatTextView = itemView.findViewById(R.id.address_manage_phone)
    val addressManageAddress: AppCompatTextView = itemView.findViewById(R.id.address_manage_address)
    /**
     * The click listener for setting the default is attached to this group, not the checkbox. The
     * checkbox only shows the state and carries the bound AddressBean as a tag.
     */
    val defaultAddressViewGroup: View = itemView.findViewById(R.id.ll_set_default)
    val defaultAddressCheckBox: CheckBox = itemView.findViewById(R.id.address_manage_checkbox)
    val addressManageEditor: AppCompatImageView = itemView.findViewById(R.id.address_manage_change)
    val addressManageDelete: AppCompatImageView = itemView.findViewById(R.id.address_manage_delete)
}
