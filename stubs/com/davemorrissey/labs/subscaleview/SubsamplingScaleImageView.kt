// Stand-in for the zoomable image view library (subsampling-scale-image-view, not served): the KYC
// form's file review rows (hk_rv_item_form_file_review, hk_rv_item_form_file_review_document) hold it;
// nothing in this source calls members of its own, so it is a plain View.
package com.davemorrissey.labs.subscaleview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SubsamplingScaleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
