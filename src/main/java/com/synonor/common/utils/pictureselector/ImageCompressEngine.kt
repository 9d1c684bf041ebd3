package com.synonor.common.utils.pictureselector

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/** PictureSelector's compressor: Luban compresses each picked picture over 100 KB; a failed one is handed back as it was. */
class ImageCompressEngine private constructor() : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() = Unit
            override fun onSuccess(source: String?, compressFile: File?) { call?.onCallback(source, compressFile?.absolutePath) }
            override fun onError(source: String?, e: Throwable?) { call?.onCallback(source, null) }
        }).launch()
    }

    companion object {
        @JvmStatic
        fun createImageCompressEngine(): ImageCompressEngine = ImageCompressEngine()
    }
}
