package com.ralvifen.common
