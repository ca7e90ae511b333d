package com.ralvifen.local.model.wallet
