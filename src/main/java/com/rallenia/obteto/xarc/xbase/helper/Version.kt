package com.rallenia.obteto.xarc.xbase.helper

class Version {

    companion object {

        fun compare(v1: String, v2: String): Long {
            // Parts split on dots are compared one by one as numbers, and a missing part counts as 0.
            // Non-numeric parts throw NumberFormatException.
            val v11 = v1.trim().split(".")
            val v22 = v2.trim().split(".")
            // A positive result means v1 is greater, negative means smaller, and zero means equal.
            for (i in 0 until maxOf(v11.size, v22.size)) {
                val a = if (i < v11.size) v11[i].toLong() else 0L
                val b = if (i < v22.size) v22[i].toLong() else 0L
                if (a != b) return a - b
            }
            return 0L
        }

    }

}
