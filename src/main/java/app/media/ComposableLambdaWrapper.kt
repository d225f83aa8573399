/*
 * Routes a Compose call, made with a Composer, to one of five composables picked by position,
 * after casting the two stored arguments to the types that composable takes. Each branch passes
 * the Composer, the stored count with its lowest bit set and sent through updateChangedFlags, and
 * the stored tiny value to a private entry of matching shape, which hands the call to
 * restartComposable. The file-level suppression is what allows the internal updateChangedFlags to
 * be called from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.media

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.country.CountryFeatureData
import app.crypto.ui.restartComposable
import app.home.ChecklistSection
import app.kyc.ui.ProfileImage
import app.orders.TransactionDetails
import settings.showSettings
import feature.future.FutureMasterViewModel

/**
 * The two arguments are held as Any? and cast per branch, so an instance whose arguments do not
 * fit its position throws ClassCastException only when it is invoked.
 */
class ComposableLambdaWrapper(val count: Int, val tiny: Int, val position: Int, val arg1: Any?, val arg2: Any?): Function2<Composer,Int,Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when(position){
            0 ->{
                  val data = arg1 as String
                val context = arg2 as Context
                    // count or 1 sets the lowest flag bit whatever count holds, so count 4 becomes
                    // 5 and count 5 stays 5.
                    prepareExoPlayer(data, context,p1, updateChangedFlags(count or 1), tiny)
            }

            1 ->{
                val data=arg1 as FutureMasterViewModel
                val context = arg2 as Modifier
                TransactionDetails( data , context ,p1 , updateChangedFlags(count or 1) ,tiny)
            }
            2->{
                val context = arg1 as String
                val data = arg2 as Modifier

                ProfileImage( context, data, p1, updateChangedFlags(count or 1) ,tiny)

            }

            3 ->{
                val data = arg1 as CountryFeatureData
                val context = arg2 as Modifier
                ChecklistSection(data, context,p1, updateChangedFlags(count or 1),tiny)

            }

            else ->{
                // Any position other than 0 to 3, including a negative one, lands in this branch.
                val data = arg1 as Modifier
                // The cast checks only that arg2 is a one-argument function, because the parameter
                // and return types are erased, so a mismatched function fails later, when it is
                // called.
                val context = arg2 as (Any?) -> Unit
                showSettings(updateChangedFlags(count or 1),tiny,p1,data,context)
            }
        }
    }

}

// The compiled entries of the five composables as this lambda calls them, each running its
// source form with the lambda's Composer and flags.
private fun prepareExoPlayer(mediaUrl: String?, context: Context, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { prepareExoPlayer(mediaUrl, context) }

private fun TransactionDetails(masterVm: FutureMasterViewModel, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { TransactionDetails(masterVm, modifier) }

private fun ProfileImage(imageUrl: String, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { ProfileImage(imageUrl, modifier) }

private fun ChecklistSection(featureData: CountryFeatureData, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    restartComposable(composer, changed) { ChecklistSection(featureData, modifier) }

/**
 * Unlike the other four entries, this one takes the flags first and the Composer third, matching
 * the order used in the else branch.
 */
private fun showSettings(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, onResult: (Any?) -> Unit) =
    restartComposable(composer, changed) { showSettings(modifier, onResult) }
