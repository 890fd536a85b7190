/*
 * Shows the image folders as a list and lets the user pick one, then goes back. It shares an
 * activity-scoped ImageFolderViewModel with its host, so the chosen index and the loaded folders
 * live beyond this fragment. Views are inflated in onCreateView and wired in onViewCreated.
 * loadData then runs from onActivityCreated, after binding exists, to fill the adapter and the
 * header title. Tapping a row, the header or the root view all end in pop.
 */
package com.mi.global.pocobbs.ui.imageselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.activityViewModels
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.AlbumListFragmentAdapter
import com.mi.global.pocobbs.databinding.FragmentImageSelectorAlbumListBinding
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel

class ImageFolderListFragment:Hilt_ImageFolderListFragment() {
    /**
     * Scoped to the host activity, so this is the same view model instance the activity gets.
     */
    private val viewModel : ImageFolderViewModel by activityViewModels()
    /**
     * The choice is pushed to the view model and the list closed only when setSelected returns
     * true; a false result leaves the list open.
     */
    private val onFolderSelected = selected@{ index: Int ->
        if(folderListAdapter.setSelected(index)) {
            viewModel.selectFolderIndex(index)
            pop()
        }
    }
    /**
     * Lazy so the callback above can be passed in; it is first created in onViewCreated.
     */
    private val folderListAdapter: AlbumListFragmentAdapter by lazy { AlbumListFragmentAdapter(onFolderSelected) }

    private lateinit var binding : FragmentImageSelectorAlbumListBinding

    private fun loadData(){
        val itemBinding = binding.imageSelectorAlbum

        val folderList = viewModel.folderList.value
        // With no folders yet, observe before calling loadAllImages so the loaded list reaches the
        // adapter; otherwise the cached list is shown at once.
        if(folderList.isNullOrEmpty()){
            viewModel.folderList.observe(viewLifecycleOwner) {
                folderListAdapter.setData(it)
            }
            viewModel.loadAllImages()
        }else{
            folderListAdapter.setData(folderList)
        }

        viewModel.selectedFolder.observe(viewLifecycleOwner) {
            itemBinding.albumTitle.text = "${it.folderName} (${it.images?.size})"
        }

        // Shows the all-photos count first; the selectedFolder observer replaces it with text like
        // "Camera (12)" once it delivers a folder.
        itemBinding.albumTitle.text = "${getString(R.string.str_all_photos)} (${viewModel.imageList.size})"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageSelectorAlbumListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageSelectorAlbum.albumBackgroundView.setBackgroundResource(
            R.drawable.image_selector_album_open_bg
        )
        context?.let {
            binding.imageSelectorCategoryList.adapter = folderListAdapter

            binding.imageSelectorAlbum.albumBackgroundView.setTalkBackBtnType()
            binding.imageSelectorAlbum.albumBackgroundView.setOnClickListener{ onAlbumBackgroundClicked(this, it)}
            binding.root.setOnClickListener{ onRootClicked(this, it)}

            // Announce the current album title for accessibility services
            binding.imageSelectorAlbum.albumBackgroundView.setTalkBackBtnType { _, info ->
                info.setText(binding.imageSelectorAlbum.albumTitle.text)
            }

            // Moves accessibility focus to the header so its title is read out when the list
            // opens.
            binding.imageSelectorAlbum.albumBackgroundView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun pop(){
        // Goes back only under ImageSelectorActivity; under any other activity nothing happens.
        when(val activity = activity){
            is ImageSelectorActivity->{
                activity.onBackPressed()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onRootClicked(fragment: ImageFolderListFragment, view: View){
            fragment.pop()
        }

        @JvmStatic
        fun onAlbumBackgroundClicked(fragment:ImageFolderListFragment, view: View){
            fragment.pop()
        }
    }
}
