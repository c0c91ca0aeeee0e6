/*
 * Renders a mixed user-center list of UserCenter entries, each shown with one of five row layouts.
 * getItemViewType maps an entry's subtype to a view-type constant, onCreateViewHolder turns that
 * constant into the matching UserCenterViewHolder subclass, and bindItem pairs holder and entry
 * again to set the binding variable. DiffCallBack decides identity per subtype and content by
 * equality, and each row click hands the bound entry to the one listener from
 * setOnItemClickListener.
 */
package com.common.module.logic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.module.databinding.ItemUserAvatarAccountBinding
import com.common.module.databinding.ItemUserBalanceBinding
import com.common.module.databinding.ItemUserCenterItemBinding
import com.common.module.databinding.ItemUserCenterTitleBinding
import com.common.module.databinding.ItemUserWithdrawBinding
import com.common.module.logic.bean.BALANCE
import com.common.module.logic.bean.INFO_ITEM
import com.common.module.logic.bean.TITLE
import com.common.module.logic.bean.USER_AVATAR_ACCOUNT
import com.common.module.logic.bean.UserCenter
import com.common.module.logic.bean.WITHDRAW

class UserCenterAdapter :
    ListAdapter<UserCenter, UserCenterAdapter.UserCenterViewHolder>(DiffCallBack()) {
    /**
     * Read when a click happens rather than at bind time, so a listener set after rows are bound
     * still takes effect.
     */
    private var onItemClickListener: ((UserCenter) -> Unit)? = null

    override fun onBindViewHolder(holder: UserCenterViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(holder, item)
        holder.itemView.setOnClickListener {
            // The entry captured here is the one bound to the row; a new list reaches this handler
            // only once the row is rebound.
            onItemClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCenterViewHolder {
        return when (viewType) {
            USER_AVATAR_ACCOUNT -> UserCenterViewHolder.UserAvatarAndAccountViewHolder(
                ItemUserAvatarAccountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            BALANCE -> UserCenterViewHolder.UserBalanceViewHolder(
                ItemUserBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            WITHDRAW -> UserCenterViewHolder.UserWithdrawViewHolder(
                ItemUserWithdrawBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TITLE -> UserCenterViewHolder.ItemTitleViewHolder(
                ItemUserCenterTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            INFO_ITEM -> UserCenterViewHolder.InfoItemViewHolder(
                ItemUserCenterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> {
                // Reached only if getItemViewType returns a value that none of the five constants
                // match.
                throw IllegalArgumentException("unknown viewType $viewType")
            }
        }
    }

    private fun bindItem(holder: UserCenterViewHolder, center: UserCenter) {
        // The as? casts make a holder and entry that do not match skip binding instead of
        // throwing; they line up because both sides come from the same view-type mapping.
        when (holder) {
            is UserCenterViewHolder.InfoItemViewHolder -> {
                (center as? UserCenter.InfoItem)?.let {
                    holder.binding.setItem(it)
                }
            }

            is UserCenterViewHolder.ItemTitleViewHolder -> {
                (center as? UserCenter.Title)?.let {
                    holder.binding.setTitle(it)
                }
            }

            is UserCenterViewHolder.UserAvatarAndAccountViewHolder -> {
                (center as? UserCenter.UserAvatarAndAccount)?.let {
                    holder.binding.setUserAvatarAndAccount(it)
                }
            }

            is UserCenterViewHolder.UserBalanceViewHolder -> {
                (center as? UserCenter.UserBalance)?.let {
                    holder.binding.setUserBalance(it)
                }
            }

            is UserCenterViewHolder.UserWithdrawViewHolder -> {
                // The withdraw row carries no data to bind
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else branch, so it must cover every UserCenter subtype; Withdraw is
        // matched by value as a single object.
        return when (item) {
            is UserCenter.Title -> TITLE
            is UserCenter.UserAvatarAndAccount -> USER_AVATAR_ACCOUNT
            is UserCenter.UserBalance -> BALANCE
            UserCenter.Withdraw -> WITHDRAW
            is UserCenter.InfoItem -> INFO_ITEM
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<UserCenter>() {
        override fun areItemsTheSame(oldItem: UserCenter, newItem: UserCenter): Boolean {
            // Different subtypes are never the same item, and this check keeps the casts below
            // from throwing.
            if (oldItem.javaClass != newItem.javaClass) {
                return false
            }
            // Each subtype has its own identity key: a Title by content, an account row by
            // account, a balance row by count, an info row by title, and the Withdraw object
            // always equals itself. A balance going from 10 to 20 therefore counts as one removed
            // row plus one inserted row, not an in-place change.
            return when (oldItem) {
                is UserCenter.Title -> {
                    oldItem.content == (newItem as UserCenter.Title).content
                }

                is UserCenter.UserAvatarAndAccount -> {
                    oldItem.account == (newItem as UserCenter.UserAvatarAndAccount).account
                }

                is UserCenter.UserBalance -> {
                    oldItem.count == (newItem as UserCenter.UserBalance).count
                }

                UserCenter.Withdraw -> {
                    oldItem == (newItem as UserCenter.Withdraw)
                }

                is UserCenter.InfoItem -> {
                    oldItem.title == (newItem as UserCenter.InfoItem).title
                }
            }
        }

        override fun areContentsTheSame(oldItem: UserCenter, newItem: UserCenter): Boolean {
            // Defers to the subtype's equals, so a row with the same identity is rebound only when
            // that reports a difference.
            return oldItem == newItem
        }
    }

    /**
     * Sealed, so the when in bindItem can cover every holder kind without an else branch.
     */
    sealed class UserCenterViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        class UserAvatarAndAccountViewHolder(val binding: ItemUserAvatarAccountBinding) :
            UserCenterViewHolder(binding.root)

        class UserBalanceViewHolder(val binding: ItemUserBalanceBinding) :
            UserCenterViewHolder(binding.root)

        class UserWithdrawViewHolder(val binding: ItemUserWithdrawBinding) :
            UserCenterViewHolder(binding.root)

        class ItemTitleViewHolder(val binding: ItemUserCenterTitleBinding) :
            UserCenterViewHolder(binding.root)

        class InfoItemViewHolder(val binding: ItemUserCenterItemBinding) :
            UserCenterViewHolder(binding.root)
    }

    fun setOnItemClickListener(listener: (UserCenter) -> Unit) {
        onItemClickListener = listener
    }
}
