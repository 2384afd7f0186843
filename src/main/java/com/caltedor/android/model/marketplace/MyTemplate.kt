package com.caltedor.android.model.marketplace

/** A template the current user published, as the "my templates" list returns it. */
class MyTemplate
