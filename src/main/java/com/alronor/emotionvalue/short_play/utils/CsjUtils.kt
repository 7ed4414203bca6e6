/*
 * Brings up the ad SDK and then the short-drama SDK, and forwards drama queries and widget loads
 * to DJXHolder. init must run first; start chains CsjAdHolder.start into DJXHolder.start through
 * the two private callbacks. The shared flags and callbackList make overlapping start calls share
 * one attempt, whose outcome reaches every registered listener. Widget loads, login and logout are
 * gated on isStarted, while the query methods forward without checking state.
 */
package com.alronor.emotionvalue.short_play.utils

import android.app.Application
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import com.alronor.emotionvalue.manager.UserDataManager

object CsjUtils {

    var isInit = false
    var isStarted = false
    private var isStarting = false
    private val callbackList:MutableList<(Boolean,String)->Unit> = mutableListOf()

    fun init(application: Application){
        CsjAdHolder.init("YOUR_CSJ_APP_ID",application)
        DJXHolder.init(application)
        isInit = true
    }

    // The ad SDK is started first; on success the drama SDK is started next
    private val csjCallback:(Boolean,String)->Unit = { isSuccess, msg ->
        if(isSuccess){
            DJXHolder.start(djxCallback)
        }else{
            // When the ad SDK fails, the drama SDK is never started, and clearing isStarting lets
            // a later start retry the whole chain.
            isStarting = false
            callbackList.forEach {
                it(false,msg)
            }
        }
    }

    /**
     * Runs when the drama SDK start finishes; isStarted is set only here, so success from
     * CsjAdHolder alone never marks this object started.
     */
    private val djxCallback:(Boolean,String)->Unit = { isSuccess, msg ->
        isStarting = false
        if(isSuccess){
            isStarted = true
        }
        callbackList.forEach {
            it(isSuccess,msg)
        }
    }

    fun removeCallback(callback:(Boolean,String)->Unit){
        if(callbackList.indexOf(callback) > -1){
            callbackList.remove(callback)
        }
    }

    /**
     * A null callback is allowed, and such a call only triggers the start. Callbacks added before
     * init are kept, but start returns early until isInit is set, so they are notified only by a
     * start call made after init.
     */
    fun start(callback:((Boolean,String)->Unit)?){
        if(callback != null){
            if(callbackList.indexOf(callback) < 0){
                callbackList.add(callback)
            }
        }
        if(!isInit){
            return
        }
        // Once started, only the caller's own callback is answered, because the rest of the list
        // has already heard the result.
        if(isStarted){
            callback?.let {
                it(true,"启动成功")
            }
            return
        }
        if(isStarting){
            return
        }
        // csjCallback is a single val, so CsjAdHolder's duplicate check keeps repeated attempts
        // from registering it twice.
        isStarting = true
        CsjAdHolder.start(csjCallback)
    }

    /**
     * Does nothing unless both SDKs have started and UserDataManager supplies a sign parameter.
     */
    fun loginCsj(){
        if(!isStarted){
            return
        }
        val token = UserDataManager.getCsjSignParam()
        if (token != null) {
            DJXSdk.service().login(token, object: IDJXService.IDJXCallback<DJXUser?> {
                override fun onSuccess(user: DJXUser?, others: DJXOthers?) {
                }

                override fun onError(djxError: DJXError) {
                }
            })
        }
    }

    fun logoutCsj(){
        if(!isStarted){
            return
        }
        DJXSdk.service().logout(object: IDJXService.IDJXCallback<DJXUser?> {
            override fun onSuccess(djxUser: DJXUser?, djxOthers: DJXOthers?) {

            }

            override fun onError(djxError: DJXError) {
            }
        })
    }

    /**
     * Returns null until init has run and the start chain has succeeded, so callers must wait for
     * a start callback that reports true.
     */
    fun loadShortPlayMain(dramaListener:IDJXDramaListener?, drawListener: IDJXDrawListener?, adListener: IDJXAdListener?):IDJXWidget?{
        if(!isInit){
            return null
        }
        if(!isStarted){
            return null
        }
        return DJXHolder.loadDramaDraw(dramaListener,drawListener,adListener)
    }

    fun loadShortPlayDetails(
        gid:Long,
        id:Long,
        duration:Long,
        index:Int,
        unlockIndex:Int,
        dramaListener: IDJXDramaListener?, adListener: IDJXAdListener?
    ):IDJXWidget?{
        if(!isInit){
            return null
        }
        if(!isStarted){
            return null
        }
        return DJXHolder.loadDramaDetailsDraw(gid,id,duration,index,unlockIndex,dramaListener,adListener)
    }

    fun loadCategoryList(listener:IDJXService.IDJXCallback<MutableList<String>>){
        DJXHolder.loadCategoryList(listener)
    }

    /**
     * By default this asks for page 1 with 200 dramas and order false; the paging values pass to
     * DJXHolder unchanged.
     */
    fun requestAllDrama(page:Int = 1, count:Int = 200, order:Boolean = false,callback:IDJXService.IDJXCallback<List<DJXDrama>>){
        DJXHolder.requestAllDrama(page,count,order,callback)
    }

    fun requestAllDramaByRecommend(page:Int = 1, count:Int = 20,callback:IDJXService.IDJXCallback<List<DJXDrama>>){
        DJXHolder.requestAllDramaByRecommend(page,count,callback)
    }

    fun requestDramaByCategory(category:String, page:Int = 1, count:Int = 20, order:Int = 1,callback:IDJXService.IDJXCallback<List<DJXDrama>>){
        DJXHolder.requestDramaByCategory(category,page,count,order,callback)
    }

    fun requestDrama(dramaIds:List<Long>,callback:IDJXService.IDJXCallback<List<DJXDrama>>){
        DJXHolder.requestDrama(dramaIds,callback)
    }

    fun searchDrama(query:String?, isFuzzy:Boolean, page:Int, count:Int,callback:IDJXService.IDJXCallback<List<DJXDrama>>){
        DJXHolder.searchDrama(query,isFuzzy,page,count,callback)
    }

    fun getDramaHistory(page:Int, count:Int, callback:IDJXService.IDJXCallback<List<DJXDrama>>){
        DJXHolder.getDramaHistory(page,count,callback)
    }

    fun getFavorList(page:Int, count:Int, callback:IDJXService.IDJXCallback<List<DJXDrama>>){
        DJXHolder.getFavorList(page,count,callback)
    }

    /**
     * Reads the drama SDK's login state directly, without the isStarted check that loginCsj and
     * logoutCsj use.
     */
    fun isLogin():Boolean{
        return DJXSdk.service().isLogin
    }
}
