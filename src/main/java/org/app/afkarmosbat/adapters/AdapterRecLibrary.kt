package org.app.afkarmosbat.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.app.afkarmosbat.R
import org.app.afkarmosbat.databinding.LayoutRecLibraryBinding
import org.app.afkarmosbat.db.ModelLibrary

class AdapterRecLibrary(private val context : Fragment) : RecyclerView.Adapter<AdapterRecLibrary.ItemAdapter>() {
    private lateinit var bindingAdapter: LayoutRecLibraryBinding

    /**
     * Assigning a new list redraws every row. Changing the current list in place does not notify
     * the adapter.
     */
    var lsV2ModelLibrary = ArrayList<ModelLibrary>()
    set(value) {
        field = value
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemAdapter {
        bindingAdapter = DataBindingUtil.inflate(LayoutInflater.from(parent.context) , R.layout.layout_rec_library , parent , false)
        return ItemAdapter(bindingAdapter)
    }

    override fun onBindViewHolder(holder: ItemAdapter, position: Int) {
        val vm = lsV2ModelLibrary[position]

        holder.tvBookName.text = vm.bookName
        // Tying Glide to the fragment cancels the load when the fragment's lifecycle ends.
        Glide.with(context).load(vm.bookImageUri).into(holder.imgBook)
        // Alpha is set in both branches because a recycled row keeps the alpha of the book it
        // showed before.
        if (vm.isDownloadedCompleted){
            holder.itemView.alpha =1f
        }else{
            holder.itemView.alpha =0.5f
        }
        // The download flag is read when the row is clicked, not when it is bound.
        holder.itemView.setOnClickListener {
            if (vm.isDownloadedCompleted){
                Bundle().run {
                    // The Room primary key is passed under "bookId".
                    putInt("bookId" , vm.id)
                    context.findNavController().navigate(R.id.action_libraryFragment_to_bookReaderFragment,this)
                }
            }else{
                Toast.makeText(context.requireActivity() , "\u0627\u06cc\u0646 \u06a9\u062a\u0627\u0628 \u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0646 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f" , Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getItemCount(): Int {
        return lsV2ModelLibrary.size
    }

    inner class ItemAdapter(bindingAdapter: LayoutRecLibraryBinding) : RecyclerView.ViewHolder(bindingAdapter.root) {
       val  imgBook = bindingAdapter.imgBook
       val  tvBookName = bindingAdapter.tvBookName
    }

}
