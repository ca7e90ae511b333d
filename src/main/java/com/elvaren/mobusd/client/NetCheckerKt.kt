package com.elvaren.mobusd.client
