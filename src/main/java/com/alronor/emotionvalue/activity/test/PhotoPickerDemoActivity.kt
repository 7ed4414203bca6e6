/*
 * Shows a photo picker that reads images from MediaStore, groups them by bucket into albums plus
 * an all-photos album, and shows the current album in a three-column grid. initData starts
 * loadAlbums, which queries on the IO dispatcher and then, on the main thread, replaces the album
 * list and selects the first album; that selection runs loadPhotosForAlbum, which fills
 * currentPhotos. The grid adapter shares currentPhotos and selectedPhotos by reference, so each
 * load or tap mutates those lists and then calls notifyDataSetChanged. open() must store the
 * callback before the activity starts, because confirming hands the selected URIs as strings to
 * that static callback and then clears it.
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
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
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
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoPickerDemoActivity : BaseActivity<ActivityPhotoPickerDemoBinding>() {

    companion object {
        private const val EXTRA_SELECTED_PHOTOS = "extra_selected_photos"
        private const val EXTRA_MAX_COUNT = "extra_max_count"

        /**
         * Lives in the companion, so it outlives any one activity instance and a later open()
         * replaces it; it is cleared after confirming or when the activity finishes.
         */
        private var onPhotoSelectedCallback: ((List<String>) -> Unit)? = null

        /**
         * 启动相册选择页
         * @param context 上下文
         * @param maxCount 最大可选数量
         * @param callback 选择结果回调（仅在本次启动有效）
         */
        @JvmStatic
        fun open(context: Context, maxCount: Int = 9, callback: ((List<String>) -> Unit)? = null) {
            // Stored before startActivity so the callback is already in place when the new
            // instance confirms.
            onPhotoSelectedCallback = callback
            val intent = Intent(context, PhotoPickerDemoActivity::class.java).apply {
                putExtra(EXTRA_MAX_COUNT, maxCount)
            }
            context.startActivity(intent)
        }

        /**
         * 启动相册选择页（兼容无参调用）
         */
        @JvmStatic
        fun open(context: Context) {
            // Passes callback = null, so calling this overload also discards any callback left
            // from an earlier open().
            open(context, maxCount = 9, callback = null)
        }
    }

    // 相册信息
    data class Album(
        val bucketId: String,
        val name: String,
        val coverUri: Uri?,
        val photoCount: Int
    )

    // 已选照片数量限制
    private var maxSelectCount = 9
    // 相册列表
    private val albums = mutableListOf<Album>()
    // 当前相册的照片
    private val currentPhotos = mutableListOf<Uri>()
    // 已选照片
    private val selectedPhotos = mutableListOf<Uri>()
    // 当前选中的相册
    private var currentAlbum: Album? = null
    // 相册列表是否展开
    private var isAlbumListExpanded = false

    /**
     * Both adapters are assigned in initView; load results touch them on the main thread, so
     * initView has to run before any load finishes.
     */
    private lateinit var photoAdapter: PhotoGridAdapter
    private lateinit var albumAdapter: AlbumAdapter

    /**
     * Parent of every load coroutine; cancelling it in onDestroy stops pending queries from
     * writing to a destroyed view, and being a SupervisorJob, one failed child does not cancel the
     * others.
     */
    private val loadJob = SupervisorJob()

    /**
     * 检查是否拥有照片访问权限
     */
    private fun hasFullPhotoPermission(): Boolean {
        // Every branch tests a single permission: READ_MEDIA_IMAGES on API 33 and above,
        // READ_EXTERNAL_STORAGE below; the 34+ branch tests the same permission as the 33 branch
        // and only adds a log line.
        val hasFullAccess = when {
            Build.VERSION.SDK_INT >= 34 -> {
                // Android 14+
                val hasImages = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
                LogUtils.d("PhotoPicker", "hasFullAccess: $hasImages")
                hasImages
            }

            Build.VERSION.SDK_INT >= 33 -> {
                // Android 13
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            }

            else -> {
                // Android 12及以下
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
        }

        return hasFullAccess
    }

    private fun hasPhotoPermission(): Boolean {
        // Switches at TIRAMISU (API 33) between the media-images permission and the legacy storage
        // permission.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 隐藏相册列表
     */
    private fun hideAlbumList() {
        // Flag, visibility and arrow are updated together; toggleAlbumList reads the flag, not the
        // view's visibility.
        isAlbumListExpanded = false
        binding.llAlbumList.visibility = View.GONE
        rotateArrow(180f, 0f)
    }

    /**
     * 检查是否为部分访问（Android 14+）
     */
    private fun isPartialAccess(): Boolean {
        if (Build.VERSION.SDK_INT >= 34) {
            val hasImages = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            val hasVisual = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED
            // True only for the "selected photos" grant. Example: user-selected granted and
            // READ_MEDIA_IMAGES denied gives true; a full grant gives false because hasImages is
            // true. Below API 34 the result is always false.
            return hasVisual && !hasImages
        }
        return false
    }

    override fun getViewBinding(): ActivityPhotoPickerDemoBinding {
        return ActivityPhotoPickerDemoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 获取最大选择数量
        maxSelectCount = intent.getIntExtra(EXTRA_MAX_COUNT, 9)

        // 初始化照片列表
        photoAdapter = PhotoGridAdapter(
            currentPhotos,
            selectedPhotos,
            { onAddMorePhotosClick() },
            { position -> onPhotoClick(position) }
        )
        // The adapter keeps these exact list instances, which is why loads clear and refill them
        // instead of replacing them.
        binding.rvPhotos.apply {
            layoutManager = GridLayoutManager(this@PhotoPickerDemoActivity, 3)
            adapter = photoAdapter
        }

        // 初始化相册列表
        albumAdapter = AlbumAdapter(albums) { album -> onAlbumSelected(album) }
        binding.rvAlbums.apply {
            layoutManager = LinearLayoutManager(this@PhotoPickerDemoActivity)
            adapter = albumAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // 相册已加载过时，重新加载相册列表
        if (albums.isNotEmpty()) {
            loadAlbums()
        }
    }

    override fun onDestroy() {
        // Cleared only when finishing, so an instance recreated for a configuration change can
        // still deliver the result.
        if (isFinishing) {
            onPhotoSelectedCallback = null
        }
        loadJob.cancel()
        super.onDestroy()
    }

    override fun initData() {
        // 加载相册列表
        loadAlbums()
    }

    override fun initEvent() {
        // 取消按钮
        binding.tvCancel.setOnClickListener {
            finish()
        }

        // 确定按钮
        binding.tvConfirm.setOnClickListener {
            onConfirmClick()
        }

        // 相册选择按钮
        binding.llAlbumSelector.setOnClickListener {
            toggleAlbumList()
        }

        // 相册列表遮罩层点击关闭
        binding.viewAlbumListTop.setOnClickListener {
            hideAlbumList()
        }
        binding.viewAlbumListBottom.setOnClickListener {
            hideAlbumList()
        }
    }

    // 添加更多照片的权限请求
    private val addMorePhotosLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        LogUtils.d("PhotoPicker", "添加更多照片权限结果: $result")
        // 无论结果如何，都重新加载相册列表以刷新封面和名称
        loadAlbums()
    }

    /**
     * 添加更多照片点击
     */
    private fun onAddMorePhotosClick() {
        // 针对 Android 14+:
        if (Build.VERSION.SDK_INT >= 34) {
            // 直接请求权限，让系统决定是否弹窗或跳转
            addMorePhotosLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        } else if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 only READ_MEDIA_IMAGES is requested; whatever the user answers, the
            // launcher result reloads the albums.
            addMorePhotosLauncher.launch(
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            )
        } else {
            // Below API 33 the legacy storage permission covers reading images.
            addMorePhotosLauncher.launch(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
        }
    }

    /**
     * 显示相册列表
     */
    private fun showAlbumList() {
        isAlbumListExpanded = true
        binding.llAlbumList.visibility = View.VISIBLE
        rotateArrow(0f, 180f)
    }

    /**
     * 切换相册列表显示
     */
    private fun toggleAlbumList() {
        // Decides by the isAlbumListExpanded flag, which showAlbumList and hideAlbumList keep in
        // step with the list's visibility.
        if (isAlbumListExpanded) {
            hideAlbumList()
        } else {
            showAlbumList()
        }
    }

    /**
     * 旋转箭头动画
     */
    private fun rotateArrow(fromDegrees: Float, toDegrees: Float) {
        // Pivots at the arrow's own center (0.5 of its width and height). fillAfter keeps the
        // final angle, because a view animation otherwise snaps back at the end.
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

    /**
     * 相册选择回调
     */
    private fun onAlbumSelected(album: Album) {
        // currentAlbum is set before the load starts so loadPhotosForAlbum can recognise and drop
        // results for an album that is no longer current.
        currentAlbum = album
        binding.tvAlbumName.text = album.name
        hideAlbumList()
        loadPhotosForAlbum(album)
    }

    /**
     * 加载相册列表
     */
    private fun loadAlbums() {
        // Each call makes a new scope, but all of them share loadJob. Overlapping calls each apply
        // their result, and the one that finishes last wins.
        CoroutineScope(Dispatchers.IO + loadJob).launch {
            val albums = queryAlbums()

            withContext(Dispatchers.Main) {
                // The local albums shadows the field, so the field is reached through the activity
                // qualifier.
                this@PhotoPickerDemoActivity.albums.clear()
                this@PhotoPickerDemoActivity.albums.addAll(albums)
                albumAdapter.notifyDataSetChanged()

                // 默认选中第一个相册（通常是"相机胶卷"）
                if (albums.isNotEmpty()) {
                    // Selecting index 0, which is the all-photos album whenever any image exists,
                    // also updates the title and starts the photo load.
                    onAlbumSelected(albums[0])
                }

                // 更新"仅授权访问部分照片"提示
                binding.tvPhotoCount.text = "您仅授权访问选中的照片和视频，建议设置为可访问全部照片和视频"
                // The text is always set; only the visibility depends on whether the grant is
                // partial.
                binding.tvPhotoCount.visibility = if (isPartialAccess()) View.VISIBLE else View.GONE

                LogUtils.d("PhotoPicker", "加载了 ${albums.size} 个相册")
            }
        }
    }

    /**
     * 查询相册列表
     */
    private fun queryAlbums(): List<Album> {
        // One map holds the photo URIs of each bucket and the other holds the name from the
        // bucket's first row. Rows come newest first, so each list starts with that bucket's
        // newest photo.
        val albumMap = mutableMapOf<String, MutableList<Uri>>()
        val bucketNameMap = mutableMapOf<String, String>()

        // From API 29 the external volume is named explicitly; older versions use the fixed
        // external images URI.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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

        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        try {
            contentResolver.query(uri, projection, null, null, sortOrder)?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val bucketNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // Rows with no bucket id are gathered under the key "unknown", and rows with
                    // no name use the fallback album name.
                    val bucketId = cursor.getString(bucketIdColumn) ?: "unknown"
                    val bucketName = cursor.getString(bucketNameColumn) ?: "未知相册"

                    // Item URIs are always built on EXTERNAL_CONTENT_URI, whichever URI the query
                    // used, so equal ids give equal URIs in every album.
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    if (!albumMap.containsKey(bucketId)) {
                        albumMap[bucketId] = mutableListOf()
                        bucketNameMap[bucketId] = bucketName
                    }
                    albumMap[bucketId]?.add(contentUri)
                }
            }
        } catch (e: Exception) {
            // A failed query is logged, and the method still returns whatever rows it read before
            // the failure, possibly none.
            LogUtils.e("PhotoPicker", "查询相册失败: ${e.message}")
        }

        val albums = mutableListOf<Album>()

        // 添加"相机胶卷"（全部照片）
        val allPhotos = albumMap.values.flatten()
        // flatten joins the lists bucket by bucket, so the list is grouped by bucket rather than
        // sorted by date overall. The map keeps insertion order, so its first bucket holds the
        // newest photo overall, and that photo becomes the cover. "all" is the id that
        // queryPhotosForAlbum treats as no filter.
        if (allPhotos.isNotEmpty()) {
            albums.add(
                Album(
                    bucketId = "all",
                    name = "相机胶卷",
                    coverUri = allPhotos.firstOrNull(),
                    photoCount = allPhotos.size
                )
            )
        }

        // 添加其他相册
        for ((bucketId, photos) in albumMap) {
            // Buckets follow insertion order, meaning the order of their newest photos. Example:
            // rows A1, B1, A2 (newest first) give all(3, cover A1), A(2), B(1).
            albums.add(
                Album(
                    bucketId = bucketId,
                    name = bucketNameMap[bucketId] ?: "未知相册",
                    coverUri = photos.firstOrNull(),
                    photoCount = photos.size
                )
            )
        }

        return albums
    }

    /**
     * 加载指定相册的照片
     */
    private fun loadPhotosForAlbum(album: Album) {
        CoroutineScope(Dispatchers.IO + loadJob).launch {
            val photos = queryPhotosForAlbum(album)

            withContext(Dispatchers.Main) {
                // Compares by identity. If the user picks another album, or a reload creates new
                // Album objects and selects one of them, this result is stale and is dropped.
                if (currentAlbum !== album) return@withContext
                currentPhotos.clear()
                currentPhotos.addAll(photos)
                photoAdapter.notifyDataSetChanged()

                LogUtils.d("PhotoPicker", "加载了 ${photos.size} 张照片")
            }
        }
    }

    /**
     * 查询指定相册的照片
     */
    private fun queryPhotosForAlbum(album: Album): List<Uri> {
        val photos = mutableListOf<Uri>()

        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID
        )

        val selection = when {
            // The "all" album queries every image with no selection; any other album filters on
            // its bucket id through a bound argument.
            album.bucketId == "all" -> null
            else -> "${MediaStore.Images.Media.BUCKET_ID} = ?"
        }

        val selectionArgs = when {
            album.bucketId == "all" -> null
            else -> arrayOf(album.bucketId)
        }

        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        try {
            contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
                ?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        )
                        photos.add(contentUri)
                    }
                }
        } catch (e: Exception) {
            LogUtils.e("PhotoPicker", "查询照片失败: ${e.message}")
        }

        return photos
    }

    /**
     * 照片选择点击
     */
    private fun onPhotoClick(position: Int) {
        // Indexes refer to currentPhotos. The grid adapter has already taken away the offset of
        // the add cell.
        if (position < 0 || position >= currentPhotos.size) return

        val photo = currentPhotos[position]

        // Uri equality decides membership. Since selectedPhotos is never cleared when the album
        // changes, a photo picked in one album also shows as selected in the all-photos album.
        if (selectedPhotos.contains(photo)) {
            // 取消选择
            selectedPhotos.remove(photo)
        } else {
            // 检查是否超过最大选择数量
            if (selectedPhotos.size >= maxSelectCount) {
                // At the limit the tap is refused without any refresh. Example: with max 9 and 9
                // already chosen, tapping a tenth photo only shows the toast.
                Toast.makeText(this, "最多只能选择${maxSelectCount}张照片", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            // 添加选择
            selectedPhotos.add(photo)
        }

        // The whole grid is redrawn because the selection overlay of every visible cell reads
        // selectedPhotos.
        photoAdapter.notifyDataSetChanged()
        updateConfirmButton()
    }

    /**
     * 更新确定按钮状态
     */
    private fun updateConfirmButton() {
        val count = selectedPhotos.size
        // Shows the count, e.g. "确定(3)", and at zero the button is disabled and dimmed to half
        // opacity.
        binding.tvConfirm.text = if (count > 0) "确定(${count})" else "确定"
        binding.tvConfirm.isEnabled = count > 0
        binding.tvConfirm.alpha = if (count > 0) 1f else 0.5f
    }

    /**
     * 是否显示添加照片按钮
     */
    private fun shouldShowAddButton(): Boolean {
        // 如果已经完全授权（可访问全部照片），则不显示添加按钮
        // 只有在未授权或部分授权时，才显示添加按钮
        val hasFullPermission = hasFullPhotoPermission()
        LogUtils.d("PhotoPicker", "shouldShowAddButton: hasFullPermission=$hasFullPermission, showAddButton=${!hasFullPermission}")
        // True when the permission checked by hasFullPhotoPermission is missing, which includes
        // the partial grant on API 34+. The grid calls this on every count and bind, so a
        // permission change shows up on the next refresh.
        return !hasFullPermission
    }

    /**
     * 确定按钮点击
     */
    private fun onConfirmClick() {
        // The button is disabled at zero selections, but this guard still covers a click that
        // arrives while the list is empty.
        if (selectedPhotos.isEmpty()) {
            Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show()
            return
        }

        // 回调选中的照片
        val photoUris = selectedPhotos.map { it.toString() }
        // Clearing right after invoking means one open() yields at most one delivery.
        onPhotoSelectedCallback?.invoke(photoUris)
        onPhotoSelectedCallback = null
        finish()
    }

    // ==================== 照片网格适配器 ====================
    inner class PhotoGridAdapter(
        private val photos: List<Uri>,
        private val selectedPhotos: MutableList<Uri>,
        private val onAddClick: () -> Unit,
        private val onPhotoClick: (Int) -> Unit
    ) : RecyclerView.Adapter<PhotoGridAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivPhoto: ImageView = itemView.findViewById(R.id.ivPhoto)
            val llAddPhoto: LinearLayout = itemView.findViewById(R.id.llAddPhoto)
            val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
            val viewSelectedMask: View = itemView.findViewById(R.id.viewSelectedMask)
            val ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)
            val ivUnselected: ImageView = itemView.findViewById(R.id.ivUnselected)
        }

        /**
         * Example: 10 photos without full permission give 11 items; position 0 is the add cell and
         * position 1 shows photo 0.
         */
        override fun getItemCount(): Int {
            // 如果需要显示添加按钮，则在开头插入一个位置
            return if (shouldShowAddButton()) {
                photos.size + 1
            } else {
                photos.size
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_photo_grid, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Read once per bind so the add-cell test and the index offset below use the same
            // answer.
            val showAddButton = shouldShowAddButton()

            if (showAddButton && position == 0) {
                // 添加照片按钮
                holder.ivPhoto.visibility = View.GONE
                holder.llAddPhoto.visibility = View.VISIBLE
                holder.ivDelete.visibility = View.GONE
                holder.viewSelectedMask.visibility = View.GONE
                holder.ivSelected.visibility = View.GONE
                holder.ivUnselected.visibility = View.GONE
                // This cell only forwards to onAddClick, which starts the permission request.
                holder.llAddPhoto.setOnClickListener { onAddClick() }
            } else {
                // 照片
                val photoIndex = if (showAddButton) position - 1 else position
                // Guards against a position that is out of step with the photo list between a data
                // change and the redraw.
                if (photoIndex < 0 || photoIndex >= photos.size) return

                val photo = photos[photoIndex]
                val isSelected = selectedPhotos.contains(photo)

                // Every child's visibility is set in both branches because recycled holders may
                // have last shown the other kind of cell.
                holder.ivPhoto.visibility = View.VISIBLE
                holder.llAddPhoto.visibility = View.GONE
                holder.ivDelete.visibility = View.GONE
                holder.viewSelectedMask.visibility = if (isSelected) View.VISIBLE else View.GONE
                holder.ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
                holder.ivUnselected.visibility = if (isSelected) View.GONE else View.VISIBLE

                // 加载图片
                Glide.with(holder.itemView.context)
                    .load(photo)
                    .centerCrop()
                    .into(holder.ivPhoto)

                // 点击事件
                holder.itemView.setOnClickListener {
                    // Passes the index into the photo list, not the adapter position, which is
                    // what onPhotoClick expects.
                    onPhotoClick(photoIndex)
                }
            }
        }
    }

    // ==================== 相册列表适配器 ====================
    inner class AlbumAdapter(
        private val albums: List<Album>,
        private val onAlbumClick: (Album) -> Unit
    ) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivCover: ImageView = itemView.findViewById(R.id.ivAlbumCover)
            val tvName: TextView = itemView.findViewById(R.id.tvAlbumName)
            val tvCount: TextView = itemView.findViewById(R.id.tvPhotoCount)
        }

        override fun getItemCount(): Int = albums.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_album, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val album = albums[position]

            holder.tvName.text = album.name
            // The count appears in parentheses after the name, e.g. "(12)".
            holder.tvCount.text = "(${album.photoCount})"

            // 加载封面
            album.coverUri?.let { uri ->
                Glide.with(holder.itemView.context)
                    .load(uri)
                    .centerCrop()
                    .into(holder.ivCover)
            }

            // 点击事件
            holder.itemView.setOnClickListener {
                // Passes the same Album object that is held in the list, so the identity check in
                // loadPhotosForAlbum matches it until the albums are reloaded.
                onAlbumClick(album)
            }
        }
    }
}
