/*
 * Orders contact records ascending by name through compareValues; loadLocalContacts sorts the
 * loaded contacts with it before grouping them by script.
 */
package com.ralvifen.local.widget.fastindexrecycle

import com.rallenia.obteto.local.utils.AddressListUtils

class LoadedContactNameComparator : Comparator<AddressListUtils.ContactInfo> {
    override fun compare(p0: AddressListUtils.ContactInfo, p1: AddressListUtils.ContactInfo): Int {
        return compareValues(p0.name, p1.name)
    }
}
