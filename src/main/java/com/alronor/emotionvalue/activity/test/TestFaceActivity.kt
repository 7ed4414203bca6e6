/*
 * Runs a two-step face check from two buttons: the first asks the backend for a face-auth code for
 * the logged-in user, and the second starts face verification with that code. When a code arrives,
 * it is stored and shown, key and license go into the shared Config, and the SDK is initialized.
 * The fields faceAuthCode and config carry state between these callbacks. Every outcome appears as
 * a toast or a result dialog.
 */
package com.alronor.emotionvalue.activity.test

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.belretra.facesdk.EsignSDK
import com.belretra.facesdk.data.Config
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitRequest
import com.alronor.emotionvalue.databinding.ActivityDemoBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

class TestFaceActivity : AppCompatActivity() {
    private lateinit var binding:ActivityDemoBinding

    /**
     * The same Config is reused on every init attempt: key and license are filled in after a code
     * arrives, and landScape is read from the switch each time.
     */
    private var config=Config()
    /**
     * Stays empty until a backend response carries a non-empty code; the verify button uses this
     * emptiness to refuse verification.
     */
    private var faceAuthCode=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.key.setText("YOUR_ESIGN_KEY")
        binding.lincese.setText("YOUR_ESIGN_LICENSE")

        binding.init.setOnClickListener { onInitButtonClick(it) }

        binding.vertify.setOnClickListener{ onVerifyButtonClick(it) }

    }
    fun onInitButtonClick(view: View?){
        initFaceAuth()
    }
    fun onVerifyButtonClick(view: View?){
        if(faceAuthCode.isEmpty()){
            Toaster.show("请先初始化")
        }else{
            startFaceVerify()
        }
    }
    private fun initFaceAuth(){
        val userId=UserDataManager.getUserId()
        // Null or empty id stops here with a login toast, so no request is sent.
        if(userId.isNullOrEmpty()){
            Toaster.show("请先登录")
            return
        }
        val request=EsignFaceAuthInitRequest(
            uid = userId,
            authType = 2
        )
        // If method is null, the safe calls skip the request entirely and nothing is shown. The
        // second lambda handles a response, the third a failure.
        RxManager.method?.esignFaceAuthInit(request)?.requestWithLoading(
            {},{ data, _ ->
                if(!data.faceAuthCode.isNullOrEmpty()){
                    LogUtils.d("EsignFace","获取faceAuthCode成功: ${data.faceAuthCode}")
                    // The emptiness check above guarantees the non-null assertion holds.
                    faceAuthCode=data.faceAuthCode!!
                    binding.face.setText(faceAuthCode)
                    config.key = "YOUR_ESIGN_KEY"
                    config.license = "YOUR_ESIGN_LICENSE"
                    initEsignSDK()
                }else{
                    Toaster.show("获取faceAuthCode失败")
                }
            },{
                LogUtils.e("EsignFace","获取faceAuthCode失败: $it")
                Toaster.show("获取faceAuthCode失败：$it")
            })
    }
    private fun initEsignSDK(){
          if (config.key.isNullOrEmpty() ||config.license.isNullOrEmpty() ) {
            Toaster.show("key或license为空")
        } else {
              // An empty group field leaves EsignSDK.group at whatever value it already had.
              if(binding.group.text.isNotEmpty()){
                  EsignSDK.group= binding.group.text.toString()
              }
              config.landScape = binding.sw.isChecked
              // The callback reports success or code and msg, shown in a dialog either way.
              EsignSDK.getInstance()
                  .init(this, config) {
                      if (it.success) {
                          showResultDialog("初始化成功，可以开始人脸验证")
                      } else {
                          showResultDialog("初始化失败: ${it.code} ${it.msg}")
                      }
                  }
        }
    }
    private fun showResultDialog(text: String) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage(text)
            .setPositiveButton(
                "好的"
            ) { dialogInterface, i -> onResultDialogClick(dialogInterface, i) }
            .create().show()
    }
    companion object {
        /**
         * The click handler does nothing, so the positive button only closes the dialog.
         */
        @JvmStatic
        fun onResultDialogClick(dialogInterface: DialogInterface?, i: Int) {}
    }
    /**
     * 启动刷脸
     */
    private fun startFaceVerify() {
        EsignSDK.getInstance()
            .faceVerify(faceAuthCode) {
                // Comparing with true sends both false and null to the failure branch.
                if (it.passed == true) {
                    showResultDialog("刷脸已经通过")
                } else {
                    showResultDialog("刷脸失败 errCode:${it.errCode}  msg:${it.msg}")
                }
            }
    }
}
