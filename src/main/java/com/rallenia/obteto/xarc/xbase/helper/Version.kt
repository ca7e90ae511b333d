package com.rallenia.obteto.xarc.xbase.helper

class Version {

    companion object {

        fun compare(v1: String, v2: String): Long {
            // Dots are stripped and digits joined, so "1.10" gives 110 and "1.9" gives 19.
            // Non-numeric parts throw NumberFormatException.
            val v11 = v1.trim().replace(".", "").toLong()
            val v22 = v2.trim().replace(".", "").toLong()
            // A positive result means v1 is greater, negative means smaller, and zero means equal.
            return v11 - v22
        }

    }

}
