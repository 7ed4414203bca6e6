/*
 * Shows the device's images in a four-column grid, grouped into albums read from MediaStore, and
 * lets the user pick up to a maximum number of them. Album and photo queries run on an IO
 * coroutine, and their results are copied into shared lists on the main thread before the adapters
 * are told to redraw. Selecting an album reloads the grid for that album. Tapping a photo toggles
 * it in a selection list that persists across album switches and reloads. Confirm hands the
 * selected content URIs as strings to a callback stored statically by open, then clears it and
 * finishes.
 */
package com.alronor.emotionvalue.activity.test

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityPhotoPickerDemoBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 相册选择页 2
 *
 * 使用 Android MediaStore API 直接查询设备相册
 */
class PhotoPickerDemoActivity2 : BaseActivity<ActivityPhotoPickerDemoBinding>() {

    /**
     * The callback cannot travel in the Intent, so open stores it in a static field that this
     * activity reads when the user confirms.
     */
    companion object {
        private const val EXTRA_MAX_COUNT = "extra_max_count"
        /**
         * Set by each open call, overwriting any earlier one, and reset to null after a
         * successful confirm or when the page finishes.
         */
        private var onPhotoSelectedCallback: ((List<String>) -> Unit)? = null

        @JvmStatic
        fun open(
            context: Context,
            maxCount: Int = 9,
            callback: ((List<String>) -> Unit)? = null
        ) {
            // The callback must be stored before startActivity so it is in place when confirm
            // runs.
            onPhotoSelectedCallback = callback
            val intent = Intent(context, PhotoPickerDemoActivity2::class.java)
            intent.putExtra(EXTRA_MAX_COUNT, maxCount)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context) {
            // Supplies the default maximum of 9 and no callback, so confirming only closes the
            // page.
            open(context, 9, null)
        }
    }

    /**
     * Replaced in initView by the intent extra, which also falls back to 9.
     */
    private var maxSelectCount = 9
    val albums: MutableList<Album> = mutableListOf()
    /**
     * The same list object is handed to PhotoGridAdapter2, so its contents must only change on the
     * main thread, followed by a notify call.
     */
    val currentPhotos: MutableList<Uri> = mutableListOf()
    /**
     * Holds content URIs rather than grid indexes, so a selection stays valid when the album or
     * photo order changes; it is never cleared by a reload.
     */
    private val selectedPhotos: MutableList<Uri> = mutableListOf()

    private var currentAlbum: Album? = null
    /**
     * Tracks whether the album dropdown is open so the selector click can toggle it and the arrow
     * rotates in the right direction.
     */
    private var isAlbumListExpanded = false

    /**
     * Both adapters must be assigned in initView before loadAlbums or loadPhotosForAlbum post
     * results, because both notify them.
     */
    private lateinit var photoAdapter: PhotoGridAdapter2
    private lateinit var albumAdapter: AlbumAdapter2

    private val loadJob = SupervisorJob()
    private var photosJob: Job? = null

    // 用于处理用户补充选择添加更多照片
    private val addMorePhotosLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        LogUtils.d("PhotoPicker2", "添加更多照片权限结果: $result")
        // 重新加载相册
        loadAlbums()
    }

    override fun initView() {
        // A missing extra gives 9, matching the default used by open.
        val intExtra = intent.getIntExtra(EXTRA_MAX_COUNT, 9)
        maxSelectCount = intExtra

        // 初始化照片网格
        photoAdapter = PhotoGridAdapter2(
            photos = currentPhotos,
            selectedPhotos = selectedPhotos,
            onAddClick = { onAddMorePhotosClick() },
            onPhotoClick = { position -> onPhotoClick(position) }
        )

        // Four columns; when the add tile is shown it takes the first cell, shifting every photo
        // one cell along.
        binding.rvPhotos.layoutManager = GridLayoutManager(this, 4)
        binding.rvPhotos.adapter = photoAdapter

        // 初始化相册列表
        albumAdapter = AlbumAdapter2(albums) { album -> onAlbumSelected(album) }
        binding.rvAlbums.layoutManager = LinearLayoutManager(this)
        binding.rvAlbums.adapter = albumAdapter
    }

    override fun initEvent() {
        binding.tvCancel.setOnClickListener { finish() }

        binding.tvConfirm.setOnClickListener { onConfirmClick() }

        binding.llAlbumSelector.setOnClickListener { toggleAlbumList() }

        // Tapping the shaded areas above or below the album list closes it without changing the
        // album.
        binding.viewAlbumListTop.setOnClickListener { hideAlbumList() }

        binding.viewAlbumListBottom.setOnClickListener { hideAlbumList() }
    }

    override fun initData() {
        loadAlbums()
    }

    override fun onResume() {
        super.onResume()
        // 已加载过相册时重新刷新
        if (albums.isNotEmpty()) {
            // Skips the reload until a first load has filled albums, which leaves that first load
            // to initData; a reload picks up permission changes made in system settings.
            loadAlbums()
        }
    }

    override fun onDestroy() {
        if (isFinishing) onPhotoSelectedCallback = null
        loadJob.cancel()
        super.onDestroy()
    }

    private fun hasFullPhotoPermission(): Boolean {
        // API 33 and above check the same READ_MEDIA_IMAGES permission; older versions check
        // READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14: 检查 READ_MEDIA_IMAGES 全量权限
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            // Android 12 及以下
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun hideAlbumList() {
        isAlbumListExpanded = false
        binding.llAlbumList.visibility = View.GONE
        rotateArrow(180f, 0f)
    }

    /**
     * True only on API 34 and above when READ_MEDIA_IMAGES is denied but
     * READ_MEDIA_VISUAL_USER_SELECTED is granted, meaning the user shared just a chosen subset of
     * photos.
     */
    private fun isPartialAccess(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return false
        val hasFullAccess = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
        return !hasFullAccess && ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun loadAlbums() {
        // The query runs off the main thread; only the list copy and view updates run on Main,
        // because adapters and views must be touched there.
        CoroutineScope(Dispatchers.IO + loadJob).launch {
            val albumList = queryAlbums()
            withContext(Dispatchers.Main) {
                albums.clear()
                albums.addAll(albumList)
                albumAdapter.notifyDataSetChanged()

                // 默认选中第一个相册
                if (albums.isNotEmpty()) {
                    // A reload always jumps back to the first album, which is the all-photos entry
                    // whenever any photo exists; if the query returns nothing, the grid keeps its
                    // previous photos.
                    onAlbumSelected(albums[0])
                }

                // 显示完整权限提示
                binding.tvPhotoCount.text = "您仅授权访问选中的照片和视频，建议设置为可访问全部照片和视频"
                // The text is always set, but the notice is only visible under partial access.
                binding.tvPhotoCount.visibility = if (isPartialAccess()) View.VISIBLE else View.GONE

                LogUtils.d("PhotoPicker2", "加载了 ${albums.size} 个相册")
            }
        }
    }

    private fun loadPhotosForAlbum(album: Album) {
        photosJob?.cancel()
        photosJob = CoroutineScope(Dispatchers.IO + loadJob).launch {
            // Queried on IO, then swapped into currentPhotos on Main so the adapter never sees a
            // half-filled list.
            val photos = queryPhotosForAlbum(album)
            withContext(Dispatchers.Main) {
                currentPhotos.clear()
                currentPhotos.addAll(photos)
                photoAdapter.notifyDataSetChanged()
                LogUtils.d("PhotoPicker2", "加载了 ${photos.size} 张照片")
            }
        }
    }

    private fun onAddMorePhotosClick() {
        LogUtils.d("PhotoPicker2", "点击添加更多照片按钮")

        // 请求照片权限
        try {
            // API 34 and above also request READ_MEDIA_VISUAL_USER_SELECTED, which lets the system
            // offer its choose-more-photos screen; older versions ask only for the single read
            // permission.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    addMorePhotosLauncher.launch(arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ))
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    addMorePhotosLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                }
                else -> {
                    addMorePhotosLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                }
            }
        } catch (e: Exception) {
            LogUtils.e("PhotoPicker2", "请求权限失败: ${e.message}")
            Toast.makeText(this, "请求权限失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onAlbumSelected(album: Album) {
        // Closes the dropdown and starts the grid reload; the title changes at once, while the
        // photos arrive asynchronously.
        currentAlbum = album
        binding.tvAlbumName.text = album.name
        hideAlbumList()
        loadPhotosForAlbum(album)
    }

    private fun onConfirmClick() {
        if (selectedPhotos.isEmpty()) {
            Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show()
            return
        }

        // URIs are turned into strings in selection order, for example two taps give a list of two
        // content URI strings.
        val result = selectedPhotos.map { it.toString() }
        onPhotoSelectedCallback?.invoke(result)
        // Clearing the static callback means a later open without a callback cannot reuse this
        // one.
        onPhotoSelectedCallback = null
        finish()
    }

    private fun onPhotoClick(position: Int) {
        // position 已由适配器换算为照片下标
        val actualIndex = position
        // Ignores indexes that point outside the list after a reload has shrunk it.
        if (actualIndex < 0 || actualIndex >= currentPhotos.size) return

        val photo = currentPhotos[actualIndex]
        val isSelected = selectedPhotos.contains(photo)

        if (isSelected) {
            selectedPhotos.remove(photo)
        } else {
            // Example: with maxSelectCount 9 and 9 already chosen, tapping a tenth photo only
            // shows the toast, while tapping a chosen one still removes it.
            if (selectedPhotos.size >= maxSelectCount) {
                Toast.makeText(this, "最多只能选择${maxSelectCount}张照片", Toast.LENGTH_SHORT).show()
                return
            }
            selectedPhotos.add(photo)
        }

        // A full redraw refreshes the checkmark and mask state on every visible cell.
        photoAdapter.notifyDataSetChanged()
        updateConfirmButton()
    }

    private fun toggleAlbumList() {
        if (isAlbumListExpanded) {
            hideAlbumList()
        } else {
            showAlbumList()
        }
    }

    private fun showAlbumList() {
        isAlbumListExpanded = true
        binding.llAlbumList.visibility = View.VISIBLE
        rotateArrow(0f, 180f)
    }

    /**
     * Pivots at the arrow's centre; fillAfter keeps the end angle after the 200 ms animation so
     * the arrow stays pointing up or down.
     */
    private fun rotateArrow(fromDegrees: Float, toDegrees: Float) {
        val rotateAnimation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 200
            fillAfter = true
        }
        binding.ivArrow.startAnimation(rotateAnimation)
    }

    private fun shouldShowAddButton(): Boolean {
        // The add tile appears whenever full read access is missing, including partial access on
        // API 34 and above.
        return !hasFullPhotoPermission()
    }

    private fun updateConfirmButton() {
        val count = selectedPhotos.size
        // Example: 3 selected gives the label 确定(3), enabled at full opacity; 0 gives 确定, disabled
        // at half opacity.
        binding.tvConfirm.text = if (count > 0) "确定($count)" else "确定"
        binding.tvConfirm.isEnabled = count > 0
        binding.tvConfirm.alpha = if (count > 0) 1f else 0.5f
    }

    /**
     * 查询设备上的所有相册
     */
    private fun queryAlbums(): List<Album> {
        // Maps preserve insertion order, so buckets appear in the order their newest photo is met
        // in the date-descending cursor.
        val albumMap = mutableMapOf<String, MutableList<Uri>>()
        val albumNameMap = mutableMapOf<String, String>()

        // API 29 and above query the external volume explicitly; item URIs are still built on
        // EXTERNAL_CONTENT_URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )

        // Newest first, so the first URI added to each bucket becomes that album's cover.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        try {
            contentResolver.query(
                collection,
                projection,
                null,
                null,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // Images with no bucket id are grouped under the key unknown, and a missing
                    // name falls back to 未知相册.
                    val bucketId = cursor.getString(bucketIdColumn) ?: "unknown"
                    val bucketName = cursor.getString(bucketNameColumn) ?: "未知相册"

                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    )

                    // The name is recorded only when a bucket is first met, so it comes from that
                    // bucket's newest image.
                    if (!albumMap.containsKey(bucketId)) {
                        albumMap[bucketId] = mutableListOf()
                        albumNameMap[bucketId] = bucketName
                    }
                    albumMap[bucketId]?.add(contentUri)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("PhotoPicker2", "查询相册失败: ${e.message}")
        }

        // 创建相册列表，第一个是"相机胶卷"（所有照片）
        val result = mutableListOf<Album>()

        // 添加"相机胶卷"作为默认相册
        val allPhotos = albumMap.values.flatten()
        // Flattening follows bucket order, so the all-photos cover is the newest image overall;
        // example: buckets of 5 and 3 images give an entry with count 8 ahead of the two bucket
        // albums.
        if (allPhotos.isNotEmpty()) {
            result.add(
                Album(
                    bucketId = "all",
                    name = "相机胶卷",
                    coverUri = allPhotos.firstOrNull(),
                    photoCount = allPhotos.size
                )
            )
        }

        // 添加其他相册
        albumMap.forEach { (bucketId, photos) ->
            result.add(
                Album(
                    bucketId = bucketId,
                    name = albumNameMap[bucketId] ?: "未知相册",
                    coverUri = photos.firstOrNull(),
                    photoCount = photos.size
                )
            )
        }

        // On a query failure the exception is only logged and whatever was grouped so far is
        // returned, possibly an empty list.
        return result
    }

    /**
     * 查询指定相册下的所有照片
     */
    private fun queryPhotosForAlbum(album: Album): List<Uri> {
        val result = mutableListOf<Uri>()

        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID
        )

        // The sentinel bucket id all disables filtering; any other id is bound as a query
        // argument.
        val selection = if (album.bucketId == "all") {
            null
        } else {
            "${MediaStore.Images.Media.BUCKET_ID} = ?"
        }

        val selectionArgs = if (album.bucketId == "all") {
            null
        } else {
            arrayOf(album.bucketId)
        }

        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        try {
            contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    )
                    result.add(contentUri)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("PhotoPicker2", "查询照片失败: ${e.message}")
        }

        return result
    }

    /**
     * The bucketId all marks the synthetic all-photos album built in queryAlbums; coverUri is null
     * only for a bucket with no images.
     */
    data class Album(
        val bucketId: String,
        val name: String,
        val coverUri: Uri?,
        val photoCount: Int
    )

    override fun getViewBinding(): ActivityPhotoPickerDemoBinding {
        return ActivityPhotoPickerDemoBinding.inflate(layoutInflater)
    }

    /**
     * 照片网格适配器
     */
    inner class PhotoGridAdapter2(
        private val photos: List<Uri>,
        private val selectedPhotos: List<Uri>,
        private val onAddClick: () -> Unit,
        private val onPhotoClick: (Int) -> Unit
    ) : RecyclerView.Adapter<PhotoGridAdapter2.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivPhoto: ImageView = itemView.findViewById(R.id.ivPhoto)
            val llAddPhoto: LinearLayout = itemView.findViewById(R.id.llAddPhoto)
            val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
            val viewSelectedMask: View = itemView.findViewById(R.id.viewSelectedMask)
            val ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)
            val ivUnselected: ImageView = itemView.findViewById(R.id.ivUnselected)
        }

        override fun getItemCount(): Int {
            // Adds one cell for the add tile, rechecking the permission on every layout pass.
            return if (shouldShowAddButton()) photos.size + 1 else photos.size
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_photo_grid, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Read once per bind so the add-tile test and the index shift below agree.
            val shouldShowAdd = shouldShowAddButton()

            // 判断是否是"添加更多"按钮（只在第一个位置）
            if (shouldShowAdd && position == 0) {
                holder.ivPhoto.visibility = View.GONE
                holder.llAddPhoto.visibility = View.VISIBLE
                holder.ivDelete.visibility = View.GONE
                holder.viewSelectedMask.visibility = View.GONE
                holder.ivSelected.visibility = View.GONE
                holder.ivUnselected.visibility = View.GONE

                holder.llAddPhoto.setOnClickListener { onAddClick() }
            } else {
                // Example: with the add tile showing, adapter position 5 maps to photo index 4,
                // which is what onPhotoClick receives.
                val actualPosition = if (shouldShowAdd) position - 1 else position
                // 处理照片项
                if (actualPosition >= 0 && actualPosition < photos.size) {
                    val uri = photos[actualPosition]
                    val isSelected = selectedPhotos.contains(uri)

                    holder.ivPhoto.visibility = View.VISIBLE
                    holder.llAddPhoto.visibility = View.GONE
                    holder.ivDelete.visibility = View.GONE
                    holder.viewSelectedMask.visibility = if (isSelected) View.VISIBLE else View.GONE
                    holder.ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
                    holder.ivUnselected.visibility = if (isSelected) View.GONE else View.VISIBLE

                    // Glide loads the content URI asynchronously into the cell and crops it to
                    // fill the square.
                    Glide.with(holder.itemView.context)
                        .load(uri)
                        .centerCrop()
                        .into(holder.ivPhoto)

                    // The photo index is captured when binding; the next notifyDataSetChanged
                    // rebinds with fresh indexes.
                    holder.itemView.setOnClickListener {
                        onPhotoClick(actualPosition)
                    }
                }
            }
        }
    }

    /**
     * 相册列表适配器
     */
    inner class AlbumAdapter2(
        private val albums: List<Album>,
        private val onAlbumClick: (Album) -> Unit
    ) : RecyclerView.Adapter<AlbumAdapter2.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivCover: ImageView = itemView.findViewById(R.id.ivAlbumCover)
            val tvName: TextView = itemView.findViewById(R.id.tvAlbumName)
            val tvCount: TextView = itemView.findViewById(R.id.tvPhotoCount)
        }

        /**
         * One row per album, with the all-photos entry first when present.
         */
        override fun getItemCount(): Int = albums.size

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_album, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val album = albums[position]
            holder.tvName.text = album.name
            holder.tvCount.text = "(${album.photoCount})"

            album.coverUri?.let { uri ->
                Glide.with(holder.itemView.context)
                    .load(uri)
                    .centerCrop()
                    .into(holder.ivCover)
            }

            // The Album captured here is passed to onAlbumSelected, which closes the list and
            // loads its photos.
            holder.itemView.setOnClickListener { onAlbumClick(album) }
        }
    }
}
