/*
 * Builds AdMost ad configurations for each placement, deriving their remote config keys from a tag
 * the caller supplies. Each ad format has an open *WithKeys class that takes explicit enable, app
 * id and zone id keys and hands them to a core MymConfig base. When that base calls the overridden
 * factory method, the class turns those keys into an AdMost loader or adapter. The final Banner,
 * Inters, Rewarded, Native and NativeBanner classes only fill the key templates with the tag.
 * setDefaults on every class forwards to the base's _setDefaults and returns the same instance, so
 * it can be chained after construction.
 */
package com.renviria.golddetectorapp23.admost

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout

import androidx.annotation.Size

import com.renviria.golddetectorapp23.core.Adapter
import com.renviria.golddetectorapp23.core.BannerLoader
import com.renviria.golddetectorapp23.core.BaseRCUtils
import com.renviria.golddetectorapp23.core.MymConfigBanner
import com.renviria.golddetectorapp23.core.MymConfigInters
import com.renviria.golddetectorapp23.core.MymConfigNative
import com.renviria.golddetectorapp23.core.MymConfigNativeBanner
import com.renviria.golddetectorapp23.core.MymConfigRewarded
import com.renviria.golddetectorapp23.core.NativeLoader
import com.renviria.golddetectorapp23.core.RewardedAdapter

object MymConfigAdMost {
        /**
         * This key has no %s placeholder, so every format and every tag reads the same remote
         * config app id key.
         */
        private const val APP_ID="admost_app_id"
        /**
         * Each template takes one %s, which String.format fills with the placement tag. For
         * example, tag "home" gives "home_admost_banner_enabled" here and "home_admost_banner_id"
         * below.
         */
        private const val BANNER_ENABLED="%s_admost_banner_enabled"
        private const val BANNER_ID="%s_admost_banner_id"
        private const val INTERS_ENABLED="%s_admost_inters_enabled"
        private const val INTERS_ID="%s_admost_inters_id"
        private const val REWARDED_ENABLED="%s_admost_rewarded_enabled"
        private const val REWARDED_ID="%s_admost_rewarded_id"
        private const val NATIVE_ENABLED="%s_admost_native_enabled"
        private const val NATIVE_ID="%s_admost_native_id"
        private const val NATIVE_BANNER_ENABLED="%s_admost_native_banner_enabled"
        private const val NATIVE_BANNER_ID="%s_admost_native_banner_id"

        /**
         * Use this class directly when remote config key names do not follow the templates above.
         * rcEnableKey is the only key allowed to be null.
         */
        open class BannerWithKeys(
            @Size(min = 2)rcEnableKey:String?,
            @Size(min = 2)rcAppIdKey:String,
            @Size(min = 2)rcZoneIdKey:String,
            @Size(min=2, max=30)tag:String): MymConfigBanner(rcEnableKey,rcAppIdKey,rcZoneIdKey, tag){
            init {
                // param 2 is the tag, not a remote config key
                super.setParamAsNotRCId(2)
            }

            /**
             * Builds the loader from the activity, the container and the enable key, then attaches
             * the app id and zone id keys and the tag. enableKey, appIdKey, zoneIdKey and tag are
             * read from the base class. The star-projected return type keeps callers independent
             * of the concrete loader type.
             */
            override fun createBanner(activity: Activity, container: LinearLayout): BannerLoader<*> {
                return AdMostBannerLoader(activity,container, enableKey)
                    .withRemoteConfigId(appIdKey, zoneIdKey).tag(tag)
            }

            fun setDefaults(enable:Boolean,
                                     @Size(min=36, max=36)appId:String?,
                                     @Size(min=36, max=36)zoneId:String?
            ): MymConfigBanner {
                super._setDefaults(enable, appId, zoneId)
                return this
            }

        }

        /**
         * Has two constructors, one with a timeout and one without. Each one marks parameter 2
         * itself, so both construction paths treat the tag the same way.
         */
        open class RewardedWithKeys: MymConfigRewarded
        {
            // Delegates to the base constructor without passing any timeout argument.
            constructor(
                @Size(min = 2)rcEnableKey:String?,
                @Size(min = 2)rcAppIdKey:String,
                @Size(min = 2)rcZoneIdKey:String,
                @Size(min=2, max=30)tag:String): super(rcEnableKey, rcAppIdKey, rcZoneIdKey, tag)
            {
                super.setParamAsNotRCId(2)
            }

            // The base constructor takes the timeout first, which differs from the parameter order
            // of this constructor.
            constructor(
                @Size(min = 2)rcEnableKey:String?,
                @Size(min = 2)rcAppIdKey:String,
                @Size(min = 2)rcZoneIdKey:String,
                @Size(min=2, max=30)tag:String,
                timeout: BaseRCUtils.Timeout?): super(timeout, rcEnableKey, rcAppIdKey, rcZoneIdKey, tag)
            {
                super.setParamAsNotRCId(2)
            }

            // The listener is passed through as given and may be null. The explicit cast at the
            // end of the chain throws ClassCastException at runtime if the object returned is not
            // a RewardedAdapter.
            override fun getRewardedAdapter(
                activity: Activity,
                userRewardedListener: RewardedAdapter.UserRewardedListener?
            ): RewardedAdapter {
                // A null timeout becomes 0 (timeoutMs).
                return AdMostRewardAdapter(enableKey)
                    .withRemoteConfigId(appIdKey, zoneIdKey)
                    .tag(tag)
                    .setUserRewardedListener(userRewardedListener)
                    .withTimeout(timeoutMs) as RewardedAdapter
            }

            fun setDefaults(enable:Boolean,
                                     @Size(min=36, max=36)appId:String?,
                                     @Size(min=36, max=36)zoneId:String?
            ): MymConfigRewarded{
                super._setDefaults(enable, appId, zoneId)
                return this
            }

        }

        /**
         * Follows the same two-constructor pattern as RewardedWithKeys, with an optional timeout.
         */
        open class IntersWithKeys: MymConfigInters
        {
            constructor(
                @Size(min = 2)rcEnableKey:String?,
                @Size(min = 2)rcAppIdKey:String,
                @Size(min = 2)rcZoneIdKey:String,
                @Size(min=2, max=30)tag:String): super(rcEnableKey, rcAppIdKey, rcZoneIdKey, tag)
            {
                super.setParamAsNotRCId(2)
            }

            constructor(
                @Size(min = 2)rcEnableKey:String?,
                @Size(min = 2)rcAppIdKey:String,
                @Size(min = 2)rcZoneIdKey:String,
                @Size(min=2, max=30)tag:String,
                timeout: BaseRCUtils.Timeout?): super(timeout,rcEnableKey, rcAppIdKey, rcZoneIdKey, tag)
            {
                super.setParamAsNotRCId(2)
            }

            // Same timeout handling as the rewarded adapter: null becomes 0.
            override fun getAdapter(activity: Activity): Adapter {
                // The chain attaches the keys and the timeout but no tag or listener, so the
                // adapter learns only the enable, app id and zone id keys and timeoutMs.
                return AdMostIntersAdapter(enableKey)
                    .withRemoteConfigId(appIdKey, zoneIdKey)
                    .withTimeout(timeoutMs)
            }

            fun setDefaults(enable:Boolean,
                                     @Size(min=36, max=36)appId:String?,
                                     @Size(min=36, max=36)zoneId:String?
            ): MymConfigInters {
                super._setDefaults(enable, appId, zoneId)
                return this
            }

        }

        /**
         * nativeType is nullable in the second constructor and is stored by the base for
         * createNative to read later.
         */
        open class NativeWithKeys: MymConfigNative
        {
            constructor(
                @Size(min = 2)rcEnableKey:String?,
                @Size(min = 2)rcAppIdKey:String,
                @Size(min = 2)rcZoneIdKey:String,
                @Size(min=2, max=30)tag:String): super(rcEnableKey, rcAppIdKey, rcZoneIdKey, tag)
            {
                super.setParamAsNotRCId(2)
            }

            constructor(
                @Size(min = 2)rcEnableKey:String?,
                @Size(min = 2)rcAppIdKey:String,
                @Size(min = 2)rcZoneIdKey:String,
                @Size(min=2, max=30)tag:String,
                nativeType:AdMostNativeLoader.NativeType?): super(nativeType, rcEnableKey, rcAppIdKey, rcZoneIdKey, tag)
            {
                super.setParamAsNotRCId(2)
            }

            // The non-null cast requires the base to hold a non-null AdMostNativeLoader.NativeType
            // when this runs. If it holds null or a different type, the cast throws.
            override fun createNative(activity: Activity, container: LinearLayout?): NativeLoader<*> {
                return AdMostNativeLoader(activity,container, enableKey)
                    .size(nativeType as AdMostNativeLoader.NativeType)
                    .tag(tag)
                    .withRemoteConfigId(appIdKey, zoneIdKey)
            }

            fun setDefaults(enable:Boolean,
                                     @Size(min=36, max=36)appId:String?,
                                     @Size(min=36, max=36)zoneId:String?
            ): MymConfigNative{
                super._setDefaults(enable, appId, zoneId)
                return this
            }

        }

        /**
         * The four-argument constructor fixes the layout to NATIVE_BANNER_50, so callers who omit
         * a type still get a concrete size.
         */
        open class NativeBannerWithKeys: MymConfigNativeBanner
        {
            constructor(
                @Size(min = 2)rcEnableKey:String?,
                @Size(min = 2)rcAppIdKey:String,
                @Size(min = 2)rcZoneIdKey:String,
                @Size(min=2, max=30)tag:String): super(AdMostNativeLoader.NativeType.NATIVE_BANNER_50, rcEnableKey, rcAppIdKey, rcZoneIdKey, tag)
            {
                super.setParamAsNotRCId(2)
            }

            // Lets callers choose another NativeType. Passing null explicitly reaches the base as
            // null, not as NATIVE_BANNER_50.
            constructor(
                @Size(min = 2)rcEnableKey:String?,
                @Size(min = 2)rcAppIdKey:String,
                @Size(min = 2)rcZoneIdKey:String,
                @Size(min=2, max=30)tag:String,
                nativeType:AdMostNativeLoader.NativeType?): super(nativeType, rcEnableKey, rcAppIdKey, rcZoneIdKey, tag)
            {
                super.setParamAsNotRCId(2)
            }

            // Uses the same loader chain as createNative and differs only in which base hook calls
            // it. The same non-null requirement applies to nativeType.
            override fun createNativeBanner(
                activity: Activity,
                container: LinearLayout?
            ): NativeLoader<*> {
                return AdMostNativeLoader(activity,container, enableKey)
                    .size(nativeType as AdMostNativeLoader.NativeType)
                    .tag(tag)
                    .withRemoteConfigId(appIdKey, zoneIdKey)
            }

            fun setDefaults(enable:Boolean,
                                     @Size(min=36, max=36)appId:String?,
                                     @Size(min=36, max=36)zoneId:String?
            ): MymConfigNativeBanner{
                super._setDefaults(enable, appId, zoneId)
                return this
            }

        }

        class Banner @SuppressLint("Range") constructor(@Size(min=2)tag:String): BannerWithKeys(
            String.format(BANNER_ENABLED, tag), APP_ID,
            String.format(BANNER_ID, tag), tag)

        class Inters @SuppressLint("Range") @JvmOverloads constructor(@Size(min=2)tag:String, timeout: BaseRCUtils.Timeout? =null):
            IntersWithKeys(
            String.format(INTERS_ENABLED, tag), APP_ID,
            String.format(INTERS_ID, tag), tag, timeout)

        /**
         * Uses the same key derivation as Inters. For example, tag "home" reads
         * "home_admost_rewarded_enabled" and "home_admost_rewarded_id".
         */
        class Rewarded @SuppressLint("Range") @JvmOverloads constructor(@Size(min=2)tag:String, timeout: BaseRCUtils.Timeout? =null):
            RewardedWithKeys(
            String.format(REWARDED_ENABLED, tag), APP_ID,
            String.format(REWARDED_ID, tag), tag, timeout)

        /**
         * The default nativeType is null and goes to the second NativeWithKeys constructor, so
         * createNative depends on how the base handles a null type.
         */
        class Native @SuppressLint("Range") @JvmOverloads constructor(@Size(min=2)tag:String,
                     nativeType:AdMostNativeLoader.NativeType?=null):
            NativeWithKeys(
            String.format(NATIVE_ENABLED, tag), APP_ID,
            String.format(NATIVE_ID, tag), tag, nativeType)

        /**
         * The default NATIVE_BANNER_50 matches what the four-argument NativeBannerWithKeys
         * constructor uses, so both entry points produce the same size unless a caller passes
         * another type.
         */
        class NativeBanner @SuppressLint("Range") @JvmOverloads constructor(@Size(min=2)tag:String,
                           nativeType:AdMostNativeLoader.NativeType?=
                               AdMostNativeLoader.NativeType.NATIVE_BANNER_50):
            NativeBannerWithKeys(
            String.format(NATIVE_BANNER_ENABLED, tag), APP_ID,
            String.format(NATIVE_BANNER_ID, tag), tag, nativeType)

}
