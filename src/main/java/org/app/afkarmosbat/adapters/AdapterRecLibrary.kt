/*
 * RecyclerView adapter that lists library books, showing each book's name and a Glide-loaded
 * cover. A book is drawn dimmed until its download flag is set. Assigning lsModelLibrary replaces
 * the whole list and redraws every row. Tapping a finished book navigates from the host fragment
 * to the reader, passing the book's id in a Bundle; tapping an unfinished one shows a short toast
 * instead.
 */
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

class AdapterRecLibrary(private val fragment : Fragment) : RecyclerView.Adapter<AdapterRecLibrary.ItemViewHolder>() {
    /**
     * Holds only the binding inflated last. Each holder copies its own views, so rows never read
     * this field after they are created.
     */
    private lateinit var bindingAdapter: LayoutRecLibraryBinding

    var lsModelLibrary = ArrayList<ModelLibrary>()
    set(value) {
        field = value
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        bindingAdapter = DataBindingUtil.inflate(LayoutInflater.from(parent.context) , R.layout.layout_rec_library , parent , false)
        return ItemViewHolder(bindingAdapter)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val book = lsModelLibrary[position]

        holder.tvBookName.text = book.bookName
        Glide.with(fragment).load(book.bookImageUri).into(holder.imgBook)
        // Alpha is set in both branches because a recycled row may still carry the other book's
        // opacity.
        if (book.isDownloadedCompleted){
            holder.itemView.alpha =1f
        }else{
            holder.itemView.alpha =0.5f
        }
        holder.itemView.setOnClickListener {
            // The flag is read when the tap happens, on the object bound here, so a later change
            // to that same object's flag takes effect.
            if (book.isDownloadedCompleted){
                Bundle().run {
                    putInt("bookId" , book.id)
                    fragment.findNavController().navigate(R.id.action_libraryFragment_to_bookReaderFragment,this)
                }
            }else{
                Toast.makeText(fragment.requireActivity() , "\u0627\u06cc\u0646 \u06a9\u062a\u0627\u0628 \u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0646 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f" , Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getItemCount(): Int {
        return lsModelLibrary.size
    }

    /**
     * Pulls the two views out of the binding once per holder, so each bind only sets their
     * content.
     */
    inner class ItemViewHolder(bindingAdapter: LayoutRecLibraryBinding) : RecyclerView.ViewHolder(bindingAdapter.root) {
       val  imgBook = bindingAdapter.imgBook
       val  tvBookName = bindingAdapter.tvBookName
    }

}
