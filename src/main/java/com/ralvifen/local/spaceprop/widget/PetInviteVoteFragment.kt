/*
 * Declares a bottom-sheet dialog fragment that adds no behavior of its own.
 */
package com.ralvifen.local.spaceprop.widget

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PetInviteVoteFragment : BottomSheetDialogFragment()
