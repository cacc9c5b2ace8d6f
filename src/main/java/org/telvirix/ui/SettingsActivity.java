/*
 * Builds a settings screen with two stacked lists in one frame: a fixed list of setting pages and
 * a search list. The main list's row indices come from updateRowPositions, and SettingsAdapter
 * reads them to pick each row's text and icon; a row click opens the matching page fragment. The
 * search button toggles an animated cross-fade between the lists. Typed text goes to
 * SearchAdapter, which matches a fixed item table off the UI thread after a 300 ms delay and posts
 * highlighted results back. Chosen results open their page and are saved as recent entries in the
 * global main settings, which the adapter reloads when it is built.
 */
package org.telvirix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.SerializedData;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.SearchResultCell;
import org.telegram.ui.Cells.ShadowCell;
import org.telegram.ui.Cells.SectionCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextValueCell;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.HintCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.EmptyView;
import org.telegram.ui.Components.Easing;
import org.telegram.ui.Components.SelectionAdapter;
import org.telegram.ui.AnimatorStartTask;

import camera.CameraDefaults;
import app.autojoin.AppSettings;
import app.chat.ui.PrivacySettingsFragment;
import app.chat.ui.AnsweringMachineFragment;
import settings.CameraFragment;
import settings.CategoryFragment;
import settings.ChatListFragment;
import settings.ContactsFragment;
import settings.DisplayFragment;
import settings.DraftFragment;
import settings.DrawerFragment;
import settings.GeneralFragment;
import settings.SecretChatFragment;

/**
 * Acts as a NotificationCenter delegate from onFragmentCreate until onFragmentDestroy, which add
 * and remove the same observers.
 */
public class SettingsActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

	/**
	 * Adapter for the main list. Each method compares the position against the row fields set by
	 * updateRowPositions, so those fields must be set before the list binds. A row field of -1
	 * matches no position, which is how the optional camera row drops out of every branch here.
	 */
	private class SettingsAdapter extends SelectionAdapter {

		private final Context context;

		public SettingsAdapter(Context context) {
			this.context = context;
		}

		@Override
		public boolean isEnabled(RecyclerView.ViewHolder holder) {
			int position= holder.getAdapterPosition();
			// Only the header row is left out, so the eleven setting rows are all clickable and
			// each is handled by the click listener in createView.
			return position == answeringRow || position == cameraRow || position ==categoryRow|| position==privacyRow||position==contactsRow||position==secretRow||position==filterRow||position==drawerRow||position==chatListRow||position==draftRow||position==generalRow;
		}

		@Override
		public int getItemCount() {
			return rowCount;
		}

		@Override
		public int getItemViewType(int position) {
			// Type 2 is the text cell with title, detail and icon, and type 4 is the header; any
			// other position also falls back to type 2.
			if (position == answeringRow || position == cameraRow || position == categoryRow || position == privacyRow || position == contactsRow||position == secretRow||position == filterRow|| position == generalRow|| position == drawerRow|| position == chatListRow|| position == draftRow) {
				return 2;
			} else if (position == headerRow) {
				return 4;
			}
			return 2;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			switch (holder.getItemViewType()) {

				case 2: {
					TextDetailSettingsCell textCell = (TextDetailSettingsCell) holder.itemView;
					String title,detail;
					int icon;

					// Each branch picks the localized title, the detail line and the icon for one
					// row; a position that matches no row returns without binding anything.
					if (position == generalRow) {
						title = LocaleController.getString("GeneralSettings", R.string.GeneralSettings);
						detail=LocaleController.getString("GeneralSettingsDetail", R.string.GeneralSettingsDetail);
						icon=R.drawable.msg_settings;
					} else if (position == chatListRow) {
						title = LocaleController.getString("ChatListSetting", R.string.ChatListSetting);
						detail=LocaleController.getString("ChatListSettingDetail", R.string.ChatListSettingDetail);
						icon=R.drawable.msg_discussion;
					} else if (position == filterRow) {
						title = LocaleController.getString("FilterChats", R.string.FilterChats);
						detail=LocaleController.getString("ChatsSettingDetail", R.string.ChatsSettingDetail);
						icon=R.drawable.profile_newmsg;
					} else if (position == categoryRow) {
						title = LocaleController.getString("CategorySetting", R.string.CategorySetting);
						detail=LocaleController.getString("CategorySettingsDetail", R.string.CategorySettingsDetail);
						icon=R.drawable.menu_folders;
					} else if (position == privacyRow) {
						title = LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle);
						detail=LocaleController.getString("PrivacySettingDetail", R.string.PrivacySettingDetail);
						icon=R.drawable.msg_secret_hw;
					} else if (position == secretRow) {
						title = LocaleController.getString("SecretConversation", R.string.SecretConversation);
						detail=LocaleController.getString("SecretConversationSecurity", R.string.SecretConversationSecurity);
						icon=R.drawable.msg_secret;
					}  else if (position == cameraRow) {
						title = LocaleController.getString("CameraSetting", R.string.CameraSetting);
						detail=LocaleController.getString("CameraSettingDetail", R.string.CameraSettingDetail);
						icon=R.drawable.msg_camera;
					} else if (position == answeringRow) {
						title = LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine);
						detail=LocaleController.getString("AnsweringMachineSettingDetail", R.string.AnsweringMachineSettingDetail);
						icon=R.drawable.msg_bots;
					} else if (position == contactsRow) {
						title = LocaleController.getString("Contacts", R.string.Contacts);
						detail=LocaleController.getString("ContactSettingDetail", R.string.ContactSettingDetail);
						icon=R.drawable.msg_contacts;
					} else if (position == drawerRow) {
						title = LocaleController.getString("Drawer", R.string.Drawer);
						detail=LocaleController.getString("SlidingMenuSettingDetail", R.string.SlidingMenuSettingDetail);
						icon=R.drawable.msg_list;
					} else if (position == draftRow) {
						title = LocaleController.getString("Draft", R.string.Draft);
						detail=LocaleController.getString("DraftDetail", R.string.DraftDetail);
						icon=R.drawable.msg_sendfile;
						// The draft row passes false as the last argument and returns early, while
						// every other row reaches the shared call below with true;
						// updateRowPositions places draftRow last.
						textCell.setTextAndValueAndIcon(title,detail,icon,false);
						return;
					} else {
						return;
					}

					textCell.setTextAndValueAndIcon(title,detail,icon, true);

					break;
				}
				case 4: {
					HeaderCell headerCell = (HeaderCell) holder.itemView;
					// Only one header row exists, so only headerRow receives the section title.
					if (position == headerRow) {
						headerCell.setText(LocaleController.getString("SETTINGS", R.string.SETTINGS));

					}
					break;
				}

			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view;
				// Only types 2 and 4 come from getItemViewType. The detail text of type 2 is set
				// to multiline so long descriptions can span several lines.
				switch (viewType) {

					case 0:
					view = new EmptyCell(context,  LocaleController.isRTL ?46:36);
					break;
					case 2:
						view = new TextDetailSettingsCell(context);
						((TextDetailSettingsCell)view).setMultilineDetail(true);
						view.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));

					break;
					case 4:
						view = new HeaderCell(context, 23);
						view.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
					break;
					case 6:
						view=new TextValueCell(context);
					break;
					default:
						view = null;
					break;
				}
			// Rows take the full width and size their height to their content.
			view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			return new RecyclerListView.Holder(view);
		}
	}

	/**
	 * Adapter for the search list, which shows either the recent entries (a header at position 0,
	 * then recentItems) or, while searchActive, the matched items. The match runs in invokeSearch
	 * on Utilities.searchQueue and its results reach applyResults on the UI thread; searchQuery
	 * holds the latest query so results for an older one are dropped there.
	 */
	class SearchAdapter extends SelectionAdapter {
		private final Context context;
		/**
		 * One searchable entry: id identifies it for equality and in the saved recents, title is
		 * matched against the query, details are shown beneath it, and action opens its page.
		 * order is its position in the recent list, rewritten by addRecentItem and restored from
		 * the saved string.
		 */
		class SearchItem {
			private final int iconRes;
			private final int id;
			private final String title;
			private String[] details;
			private final Runnable action;
			private final String fieldName;
			private int order;

			/**
			 * Shorthand with no detail line, so details stays null.
			 */
			public SearchItem(int id, String title, int iconRes, Runnable action) {
				this(id, title, null, null, null, iconRes, action);
			}

			/**
			 * Shorthand with one detail line and no fieldName.
			 */
			public SearchItem(int id, String title, String detail, int iconRes, Runnable action) {
				this(id, title, null, detail, null, iconRes, action);
			}


			public SearchItem(int id, String title, String fieldName, String detail1, String detail2, int iconRes, Runnable action) {
				this.id = id;
				this.title = title;
				this.fieldName = fieldName;
				this.action = action;
				this.iconRes = iconRes;
				// details holds one or two strings, or stays null when detail1 is null; a detail2
				// given without a detail1 is dropped.
				if (detail1 != null && detail2 != null)
					this.details = new String[]{detail1, detail2};
				else if(detail1 != null)
					this.details = new String[]{detail1};
			}

			// Scrolls the fragment's list to the row index stored in its field named fieldName.
			private int scrollFieldIntoView(BaseFragment fragment) {
				int position = -1;
				try {
					// Both fields are looked up with getDeclaredField on the fragment's own class,
					// so a field declared only in a superclass is not found. Any lookup, access or
					// cast failure lands in the catch, and the method returns -1, or the row index
					// if it had already been read.
					Field layoutField = fragment.getClass().getDeclaredField(fieldName);
					Field layoutManagerField = fragment.getClass().getDeclaredField("layoutManager");

					layoutField.setAccessible(true);
					layoutManagerField.setAccessible(true);
					LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManagerField.get(fragment);
					position = layoutField.getInt(fragment);
					// Offset 0 places the row at the top edge of the visible area.
					layoutManager.scrollToPositionWithOffset(position, 0);
					layoutField.setAccessible(false);
					layoutManagerField.setAccessible(false);
				} catch (Throwable ignored) {
				}
				return position;
			}

			/**
			 * The action runs first and presents the page, so that page is then the last entry of
			 * the fragment stack. Only when fieldName is set does the code reach into that page's
			 * listView field to request a highlighted row; a page without such a field is passed
			 * over through the catch.
			 */
			private void performAction() {
				action.run();
				if (fieldName!=null) {
					BaseFragment fragment = parentLayout.getFragmentStack().get(parentLayout.getFragmentStack().size() - 1);
					try {
						Field listViewfield = fragment.getClass().getDeclaredField("listView");
						listViewfield.setAccessible(true);
						((RecyclerListView) listViewfield.get(fragment)).highlightRow(new SettingsScrollTask(this, fragment));
						listViewfield.setAccessible(false);
					} catch (Throwable ignored) {
					}
				}

			}

			/** The scroll step of performAction (SettingsScrollTask): the row index, or -1. */
			static int scrollItemIntoView(SearchItem item, BaseFragment fragment) {
				return item.scrollFieldIntoView(fragment);
			}

			@Override
			public String toString() {
				// Encodes the entry for the saved recents as hex of three 32-bit ints: order, the
				// type tag 1 that the adapter constructor uses to tell a SearchItem from a FAQ
				// result, and id. Example: order 0 and id 401 decode back to order 0 and the entry
				// whose id is 401.
				SerializedData data = new SerializedData();
				data.writeInt32(order);
				data.writeInt32(1);
				data.writeInt32(id);
				return Utilities.bytesToHex(data.toByteArray());
			}

			@Override
			public boolean equals(Object otherItem) {
				// Equality is by id alone, so recentItems.indexOf in addRecentItem finds an
				// earlier copy of the same entry even when its order differs.
				if (!(otherItem instanceof SearchItem)) {
					return false;
				}
				SearchItem item = (SearchItem) otherItem;
				return this.id == item.id;
			}
		}

		/**
		 * searchResults and highlightedTitles are parallel: the title at index i is the
		 * highlighted form of the item at index i, and applyResults replaces both lists together.
		 */
		private ArrayList<Object> searchResults;
		private ArrayList<CharSequence> highlightedTitles;
		private String searchQuery;
		/**
		 * Holds SearchItem and MessagesController.FaqSearchResult entries, newest first after
		 * addRecentItem, with at most 20 kept there.
		 */
		private final ArrayList<Object> recentItems;
		/**
		 * The searchable table. Ids are grouped by hundreds per page and are what the recents
		 * store, so changing an id drops that entry from saved recents on the next load. The
		 * second string, where given, is the page title shown as the entry's detail line. Array
		 * order is also the order of search results.
		 */
		private final SearchItem[] items = new SearchItem[]{
				new SearchItem(1, LocaleController.getString(R.string.ChatListSetting), R.drawable.msg_discussion, new SettingsTask40(this)),
				new SearchItem(2, LocaleController.getString(R.string.FloatingButton),LocaleController.getString(R.string.ChatListSetting), R.drawable.msg_discussion, new SettingsTask10(this)),
				new SearchItem(3, LocaleController.getString(R.string.UnlimitedPinnedDialogs), LocaleController.getString(R.string.ChatListSetting), R.drawable.msg_discussion, new SettingsTask4(this)),
				new SearchItem(100, LocaleController.getString(R.string.FilterChats), R.drawable.profile_newmsg, new SettingsTask1(this)),
				new SearchItem(101, LocaleController.getString(R.string.Font), LocaleController.getString(R.string.FilterChats),R.drawable.profile_newmsg, new SettingsTask37(this)),
				new SearchItem(102, LocaleController.getString(R.string.ShowShamsiDate), LocaleController.getString(R.string.FilterChats),R.drawable.profile_newmsg, new SettingsTask5(this)),
				new SearchItem(103, LocaleController.getString(R.string.ShowDeletedMessages), LocaleController.getString(R.string.FilterChats),R.drawable.profile_newmsg, new SettingsTask28(this)),
				new SearchItem(104, LocaleController.getString(R.string.ShowEditedMessages), LocaleController.getString(R.string.FilterChats),R.drawable.profile_newmsg, new SettingsTask24(this)),
				new SearchItem(105, LocaleController.getString(R.string.ShowCountReal), LocaleController.getString(R.string.FilterChats),R.drawable.profile_newmsg, new SettingsTask41(this)),
				new SearchItem(107, LocaleController.getString(R.string.HideBottomSilentChannel), LocaleController.getString(R.string.FilterChats),R.drawable.profile_newmsg, new SettingsTask8(this)),
				new SearchItem(108, LocaleController.getString(R.string.ConfirmVoiceMessage), LocaleController.getString(R.string.FilterChats),R.drawable.profile_newmsg, new SettingsTask7(this)),
				new SearchItem(109, LocaleController.getString(R.string.ConfirmVideoMessage), LocaleController.getString(R.string.FilterChats),R.drawable.profile_newmsg, new SettingsTask29(this)),
				new SearchItem(200, LocaleController.getString(R.string.CategorySetting), R.drawable.menu_folders, new SettingsTask6(this)),
				new SearchItem(201, LocaleController.getString(R.string.DefaultCategory), LocaleController.getString(R.string.CategorySetting),R.drawable.menu_folders, new SettingsTask20(this)),
				new SearchItem(202, LocaleController.getString(R.string.IconCategory), LocaleController.getString(R.string.CategorySetting),R.drawable.menu_folders, new SettingsTask42(this)),
				new SearchItem(203, LocaleController.getString(R.string.ForwardCategory), LocaleController.getString(R.string.CategorySetting),R.drawable.menu_folders, new SettingsTask26(this)),
				new SearchItem(300, LocaleController.getString(R.string.SecretConversation), R.drawable.msg_secret, new SettingsTask25(this)),
				new SearchItem(400, LocaleController.getString(R.string.PrivacyTitle), R.drawable.msg_secret_hw, new SettingsTask18(this)),
				new SearchItem(401, LocaleController.getString(R.string.HideTypingState), LocaleController.getString(R.string.PrivacyTitle),R.drawable.msg_secret_hw, new SettingsTask32(this)),
				new SearchItem(402, LocaleController.getString(R.string.SendDeliverCheck), LocaleController.getString(R.string.PrivacyTitle),R.drawable.msg_secret_hw, new SettingsTask27(this)),
				new SearchItem(403, LocaleController.getString(R.string.GhostMode), LocaleController.getString(R.string.PrivacyTitle),R.drawable.msg_secret_hw, new SettingsTask38(this)),
				new SearchItem(404, LocaleController.getString(R.string.HidePhone), LocaleController.getString(R.string.PrivacyTitle),R.drawable.msg_secret_hw, new SettingsTask35(this)),
				new SearchItem(500, LocaleController.getString(R.string.AnsweringMachine), R.drawable.msg_bots, new SettingsTask3(this)),
				new SearchItem(501, LocaleController.getString(R.string.AnsweringMachineText), LocaleController.getString(R.string.AnsweringMachine),R.drawable.msg_bots, new SettingsTask14(this)),
				new SearchItem(600, LocaleController.getString(R.string.Contacts), R.drawable.msg_contacts, new SettingsTask31(this)),
				new SearchItem(601, LocaleController.getString(R.string.MutualContacts), LocaleController.getString(R.string.Contacts),R.drawable.msg_contacts, new SettingsTask23(this)),
				new SearchItem(602, LocaleController.getString(R.string.DebugMenuResetContacts), LocaleController.getString(R.string.Contacts),R.drawable.msg_contacts, new SettingsTask34(this)),
				new SearchItem(700, LocaleController.getString(R.string.Drawer), R.drawable.msg_list, new SettingsTask2(this)),
				new SearchItem(701, LocaleController.getString(R.string.AccDescrProfilePicture), LocaleController.getString(R.string.Drawer),R.drawable.msg_list, new SettingsTask15(this)),
				new SearchItem(702, LocaleController.getString(R.string.BlurAvatarBackground), LocaleController.getString(R.string.Drawer),R.drawable.msg_list, new SettingsTask21(this)),
				new SearchItem(703, LocaleController.getString(R.string.DarkenAvatarBackground), LocaleController.getString(R.string.Drawer),R.drawable.msg_list, new SettingsTask43(this)),
				new SearchItem(704, LocaleController.getString(R.string.HidePhone), LocaleController.getString(R.string.Drawer),R.drawable.msg_list, new SettingsTask16(this)),
				new SearchItem(800, LocaleController.getString(R.string.Draft), R.drawable.msg_sendfile, new SettingsTask9(this)),
				new SearchItem(801, LocaleController.getString(R.string.Drafts), LocaleController.getString(R.string.Draft),R.drawable.msg_sendfile, new SettingsTask22(this)),
				new SearchItem(802, LocaleController.getString(R.string.NewDrafts), LocaleController.getString(R.string.Draft),R.drawable.msg_sendfile, new SettingsTask12(this)),
				new SearchItem(900, LocaleController.getString(R.string.GeneralSettings),  R.drawable.msg_settings, new SettingsTask30(this)),
				new SearchItem(901, LocaleController.getString(R.string.Icon),LocaleController.getString(R.string.GeneralSettings), R.drawable.msg_settings, new SettingsTask11(this)),
				new SearchItem(902, LocaleController.getString(R.string.Notifications), LocaleController.getString(R.string.GeneralSettings),R.drawable.msg_settings, new SettingsTask39(this)),
				new SearchItem(903, LocaleController.getString(R.string.EnableAnimations), LocaleController.getString(R.string.GeneralSettings),R.drawable.msg_settings, new SettingsTask36(this)),
		};
		/**
		 * True once results for a non-empty query have been applied, and false again after the
		 * query is cleared; it selects which list getItemCount, getItemViewType and
		 * onBindViewHolder read.
		 */
		private boolean searchActive;
		/**
		 * The delayed search not yet run, kept so that the next keystroke can cancel it.
		 */
		private Runnable pendingSearch;

		/** Shows a settings page over this screen. */
		private void presentPage(BaseFragment fragment) {
			presentFragment(fragment);
		}

		// The items' actions, in the order of items: each opens its item's page (a SettingsTaskN runs it).
		static void openChatList(SearchAdapter a) { a.presentPage(new ChatListFragment()); }
		/**
		 * Several entries open the same fragment as their section's first entry, so choosing any
		 * of them lands on that one page.
		 */
		static void openFloatingButton(SearchAdapter a) { a.presentPage(new ChatListFragment()); }
		static void openUnlimitedPins(SearchAdapter a) { a.presentPage(new ChatListFragment()); }
		static void openDisplay(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openFont(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openShamsiDate(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openDeletedMessages(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openEditedMessages(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openRealCount(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openSilentButton(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openVoiceConfirm(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openVideoConfirm(SearchAdapter a) { a.presentPage(new DisplayFragment()); }
		static void openCategory(SearchAdapter a) { a.presentPage(new CategoryFragment()); }
		static void openDefaultCategory(SearchAdapter a) { a.presentPage(new CategoryFragment()); }
		static void openCategoryIcons(SearchAdapter a) { a.presentPage(new CategoryFragment()); }
		static void openForwardCategory(SearchAdapter a) { a.presentPage(new CategoryFragment()); }
		static void openSecretChat(SearchAdapter a) {
			// A non-empty secret-chat passcode selects the constructor argument 2, otherwise 0;
			// the main list's click listener makes the same choice.
			if(AppSettings.getSecretChatPasscode().length() > 0)
				a.presentPage(new SecretChatFragment(2));
			else
				a.presentPage(new SecretChatFragment(0));
		}
		static void openPrivacySettings(SearchAdapter a) { a.presentPage(new PrivacySettingsFragment()); }
		static void openHideTyping(SearchAdapter a) { a.presentPage(new PrivacySettingsFragment()); }
		static void openReadReceipts(SearchAdapter a) { a.presentPage(new PrivacySettingsFragment()); }
		static void openGhostMode(SearchAdapter a) { a.presentPage(new PrivacySettingsFragment()); }
		static void openHidePhone(SearchAdapter a) { a.presentPage(new PrivacySettingsFragment()); }
		static void openAnsweringMachine(SearchAdapter a) { a.presentPage(new AnsweringMachineFragment()); }
		static void openAnswerText(SearchAdapter a) { a.presentPage(new AnsweringMachineFragment()); }
		static void openContacts(SearchAdapter a) { a.presentPage(new ContactsFragment()); }
		static void openMutualContacts(SearchAdapter a) { a.presentPage(new ContactsFragment()); }
		static void openResetContacts(SearchAdapter a) { a.presentPage(new ContactsFragment()); }
		static void openDrawer(SearchAdapter a) { a.presentPage(new DrawerFragment()); }
		static void openProfilePicture(SearchAdapter a) { a.presentPage(new DrawerFragment()); }
		static void openBlurAvatar(SearchAdapter a) { a.presentPage(new DrawerFragment()); }
		static void openDarkenAvatar(SearchAdapter a) { a.presentPage(new DrawerFragment()); }
		static void openDrawerHidePhone(SearchAdapter a) { a.presentPage(new DrawerFragment()); }
		static void openDraft(SearchAdapter a) { a.presentPage(new DraftFragment()); }
		static void openDrafts(SearchAdapter a) { a.presentPage(new DraftFragment()); }
		static void openNewDrafts(SearchAdapter a) { a.presentPage(new DraftFragment()); }
		static void openGeneral(SearchAdapter a) { a.presentPage(new GeneralFragment()); }
		static void openIcon(SearchAdapter a) { a.presentPage(new GeneralFragment()); }
		static void openNotifications(SearchAdapter a) { a.presentPage(new GeneralFragment()); }
		static void openAnimations(SearchAdapter a) { a.presentPage(new GeneralFragment()); }

		/**
		 * Both kinds of recent entry keep their position in a field: order for SearchItem and num
		 * for a FAQ result. Anything else sorts as 0.
		 */
		private int getSortKey(Object item) {
			if (item instanceof SearchItem) {
				return ((SearchItem) item).order;
			} else if (item instanceof MessagesController.FaqSearchResult) {
				return ((MessagesController.FaqSearchResult) item).num;
			} else {
				return 0;
			}
		}

		public SearchAdapter(Context context) {
			this.highlightedTitles = new ArrayList<>();
			this.searchResults = new ArrayList<>();
			this.recentItems = new ArrayList<>();
			this.context = context;
			// The id lookup lets saved recents, which store only an id, be matched back to the
			// live entries in items.
			HashMap<Integer, SearchItem> mappedItems = new HashMap<>();
			for (SearchItem item : items) {
				if (item != null) mappedItems.put(item.id, item);
			}
			// A string set keeps no order, so each saved string carries its own order value and
			// the list is sorted after loading.
			Set<String> saved = MessagesController.getGlobalMainSettings().getStringSet("settingsSearchRecent1", null);
			if (saved != null) {
				for (String string : saved) {
					// Each string is hex of a SerializedData record: order, then a type tag. Tag 0
					// is a FAQ result with its title, a count-prefixed list of strings and a path;
					// tag 1 is an item id. A malformed string is skipped through the catch, and an
					// id no longer in items is skipped by the null check.
					try {
						SerializedData serializedData = new SerializedData(Utilities.hexToBytes(string));
						int order = serializedData.readInt32(false);
						int type = serializedData.readInt32(false);
						if (type == 0) {
							String fullString = serializedData.readString(false);
							final int listCount = serializedData.readInt32(false);
							String[] list = null;
							// A count of zero or less leaves the list null.
							if (listCount > 0) {
								list = new String[listCount];
								for (int a = 0; a < listCount; a++) {
									list[a] = serializedData.readString(false);
								}
							}
							String path = serializedData.readString( false);

                            MessagesController.FaqSearchResult item = new MessagesController.FaqSearchResult(fullString, list, path);
							item.num = order;
							this.recentItems.add(item);
						} else if (type == 1) {
							SearchItem item = mappedItems.get(serializedData.readInt32(false));
							if (item != null) {
								item.order = order;
								this.recentItems.add(item);
							}
						}
					} catch (Exception ignore) {}
				}
			}
			// Ascending order puts the most recent entry, saved with order 0, first.
			Collections.sort(this.recentItems, new SettingsComparator(this));
		}

		/** The recents' sort (SettingsComparator): ascending by getSortKey. */
		static int compareItems(SearchAdapter a, Object lhs, Object rhs) {
				// Example: orders 3 and 0 give 1, so the entry with order 0 sorts ahead.
				final int n1 = a.getSortKey(lhs);
				final int n2 = a.getSortKey(rhs);
				if (n1 < n2) {
					return -1;
				} else if (n1 > n2) {
					return 1;
				}
				return 0;
		}

		/**
		 * Moves the item to the front, drops the oldest entry past 20, then renumbers every entry
		 * by its new index and saves the whole list. Example: recents [A, B, C] and a click on C
		 * give [C, A, B] with orders 0, 1 and 2.
		 */
		public void addRecentItem(Object item) {
			final int idx = recentItems.indexOf(item);
			// indexOf relies on equals, so an entry with the same id is removed rather than listed
			// twice.
			if (idx >= 0) recentItems.remove(idx);
			recentItems.add(0, item);
			// While a search is shown the recents are off screen, so no refresh is made then.
			if (!searchActive) notifyDataSetChanged();

			if (recentItems.size() > 20) {
				recentItems.remove(recentItems.size() - 1);
			}

			// The order that matters on reload is the one written into each string, not the set's
			// iteration order.
			final LinkedHashSet<String> toSave = new LinkedHashSet<>();
			for (int i = 0, size = recentItems.size(); i < size; ++i) {
				final Object subItem = recentItems.get(i);
				if (subItem instanceof SearchItem) {
					((SearchItem) subItem).order = i;
				} else if (subItem instanceof MessagesController.FaqSearchResult) {
					((MessagesController.FaqSearchResult) subItem).num = i;
				}
				toSave.add(subItem.toString());
			}

			// The key matches the one the constructor reads; apply writes it in the background.
			MessagesController.getGlobalMainSettings().edit().putStringSet("settingsSearchRecent1", toSave).apply();
		}

		/**
		 * Empties both the in-memory list and the stored key, then redraws; with no recents
		 * getItemCount returns 0 when no search is active.
		 */
		public void clearRecentItems() {
			recentItems.clear();
			MessagesController.getGlobalMainSettings().edit().remove("settingsSearchRecent1").apply();
			notifyDataSetChanged();
		}

		public boolean isSearchActive() {
			return searchActive;
		}

		@Override
		public boolean isEnabled(RecyclerView.ViewHolder holder) {
			final int viewType = holder.getItemViewType();
			switch (viewType) {
				case 0:
					return true;
				default:
					return false;
			}
		}

		@Override
		public int getItemCount() {
			if (searchActive) return searchResults.size();
			// The extra row is the Recent header at position 0; with no recents the count is 0, so
			// not even the header shows.
			return recentItems.isEmpty() ? 0 : recentItems.size() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			// Type 0 is a result or recent cell, 1 a section title placed after the results, and 2
			// the Recent header at position 0 of the recents view.
			if (searchActive) {
				if (position < searchResults.size()) {
					return 0;
				}
				if (position == searchResults.size()) {
					return 1;
				}
			} else {
				if (position == 0) {
					return 2;
				}
			}
			return 0;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			final int viewType = holder.getItemViewType();
			switch (viewType) {
				case 0: {
					SearchResultCell cell = (SearchResultCell) holder.itemView;
					if (searchActive) {
						if (position < searchResults.size()) {
							SearchItem item = (SearchItem) searchResults.get(position);
							// An icon is drawn only on the first of a run of results that share an
							// icon, so each page's entries appear grouped under one icon. Example:
							// entries 100 and 101 share an icon, so when both match, the second is
							// bound with icon 0.
							SearchItem prev = position > 0 ? (SearchItem) searchResults.get(position - 1) : null;
							int iconRes = prev != null && prev.iconRes == item.iconRes
									? 0
									: item.iconRes;
							// The last argument is true for every result except the last one.
							cell.setResult(highlightedTitles.get(position), item.details, iconRes, position < searchResults.size() - 1);
						}
					} else {
						// Position 0 is the header, so recents are read one index below the
						// adapter position.
						final int recentPos = position - 1;
						final Object maybeItem = recentItems.get(recentPos);
						// Only SearchItem recents are bound; a FAQ result entry is not passed to
						// the cell.
						if (maybeItem instanceof SearchItem) {
							SearchItem item = (SearchItem) maybeItem;
							cell.setRecent(item.title, item.details, false, recentPos < recentItems.size() - 1);
						}
					}
					break;
				}
				case 1: {
					SectionCell cell = (SectionCell) holder.itemView;
					cell.setText(LocaleController.getString("SettingsFaqSearchTitle", R.string.SettingsFaqSearchTitle));
					break;
				}
				case 2: {
					HeaderCell cell = (HeaderCell) holder.itemView;
					cell.setText(LocaleController.getString("SettingsRecent", R.string.SettingsRecent));
					break;
				}
			}
		}

		/**
		 * Called on each text change with the lowercased query. Any search still waiting is
		 * cancelled first, so when several keystrokes land within 300 ms only the last query is
		 * searched.
		 */
		public void onSearchQueryChanged(String query) {
			searchQuery = query;
			if (pendingSearch != null) {
				Utilities.searchQueue.cancelRunnable(pendingSearch);
				pendingSearch = null;
			}
			// An empty query returns to the recents view at once, with no background search, and
			// sets the empty view's text for when there are no recents.
			if (TextUtils.isEmpty(query)) {
				searchActive = false;
				searchResults.clear();
				highlightedTitles.clear();
				emptyView.imageView.getImageReceiver().startAnimation();
				emptyView.textView.setText(LocaleController.getString("SettingsNoRecent", R.string.SettingsNoRecent));
				notifyDataSetChanged();
				return;
			}

			// The 300 ms delay on the search queue is what lets the next keystroke cancel this
			// search before it starts.
			Utilities.searchQueue.postRunnable(pendingSearch = new SettingsSearchTask(this, query), 300);
		}

		/** The search's background step (SettingsSearchTask): match the items, then apply on the UI thread. */
		static void invokeSearch(SearchAdapter adapter, String query) {
				final ArrayList<Object> resultArray = new ArrayList<>();
				final ArrayList<CharSequence> titleArray = new ArrayList<>();

				// Words are split on single spaces. For each word, a transliterated form is kept
				// as a fallback only when it differs from the word.
				final String[] searchQueries = query.split(" ");
				String[] enSearchQueries = new String[searchQueries.length];

				for (int a = 0; a < searchQueries.length; ++a) {
					enSearchQueries[a] = LocaleController.getInstance().getTranslitString(searchQueries[a]);
					if (enSearchQueries[a].equals(searchQueries[a])) {
						enSearchQueries[a] = null;
					}
				}

				for (SearchItem item : adapter.items) {
					if (item == null) continue;
					// The leading space makes every word match only at the start of a word in the
					// title, and because it shifts the text by one, a match of space plus word at
					// index i in searchName begins at index i of the title. Example: title 'Hide
					// Phone' and word 'pho': ' pho' is found at 5 in ' hide phone', and the span 5
					// to 8 in 'Hide Phone' covers 'Pho'.
					final String searchName = " " + item.title.toLowerCase();

					boolean found = true;
					CharSequence highlightResult = null;

					for (int a = 0; a < searchQueries.length; ++a) {
						// Empty words from repeated spaces are skipped; a query with no non-empty
						// word leaves highlightResult null for every item, so nothing matches.
						if (searchQueries[a].length() == 0) continue;
						String word = searchQueries[a];
						int index = searchName.indexOf(" " + word);
						if (index < 0 && enSearchQueries[a] != null) {
							word = enSearchQueries[a];
							index = searchName.indexOf(" " + word);
						}

						// Every word must match somewhere, and one miss rejects the item. The
						// span's length is that of whichever form matched, original or
						// transliterated.
						if (index < 0) {
							found = false;
							break;
						} else if (highlightResult == null) {
							highlightResult = new SpannableStringBuilder(item.title);
						}

						((SpannableStringBuilder) highlightResult).setSpan(
								new ForegroundColorSpan(Theme.getColor(Theme.KEY_MATCH_TEXT)), index, index + word.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

					if (!found || highlightResult == null) continue;

					resultArray.add(item);
					titleArray.add(highlightResult);
				}

				// The adapter's lists are replaced on the UI thread, where the list reads them,
				// rather than on the search queue.
				AndroidUtilities.runOnUIThread(new SettingsResultsTask(adapter, query, resultArray, titleArray));
		}

		/** The search's UI step (SettingsResultsTask): show the results unless the query has changed since. */
		static void invokeApplyResults(SearchAdapter a, String query, ArrayList resultArray, ArrayList titleArray) {
			a.applyResults(query, resultArray, titleArray);
		}

		private void applyResults(String query, ArrayList<Object> resultArray, ArrayList<CharSequence> titleArray) {
					// Results for a query that has since been replaced or cleared are dropped;
					// searchQuery is written on the UI thread by onSearchQueryChanged.
					if (!query.equals(searchQuery)) return;

					// On the first result set after the recents view, the empty view's text
					// switches to the no-results message.
					if (!searchActive) {
						emptyView.imageView.getImageReceiver().startAnimation();
						emptyView.textView.setText(LocaleController.getString("SettingsNoResults", R.string.SettingsNoResults));
					}
					searchActive = true;
					searchResults = resultArray;
					highlightedTitles = titleArray;
					notifyDataSetChanged();
					emptyView.imageView.getImageReceiver().startAnimation();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view;
			switch (viewType) {
				case 1: {
					view = new SectionCell(context);
					break;
				}
				case 0: {
					view = new SearchResultCell(context);
					break;
				}
				case 2:
				// Type 2 and any unknown type get the header cell.
				default: {
					view = new HeaderCell(context, 16);
					break;
				}
			}
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new RecyclerListView.Holder(view);
		}
	}
	/**
	 * Row indices for the main list, assigned in updateRowPositions; cameraRow is -1 when that row
	 * is left out, and rowCount is the total number of rows.
	 */
	private int rowCount;
	private int generalRow;
	private int headerRow;
	private int chatListRow;
	private int categoryRow;
	private int filterRow;
	private int privacyRow;
	private int secretRow;
	private int cameraRow;
	private int answeringRow;
	private int contactsRow;
	private int drawerRow;
	private int draftRow;

	/**
	 * Gates onCustomTransitionAnimation; while false that method returns null.
	 */
	private boolean animateTransition;
	/**
	 * Whether the search is open; it is flipped each time the action bar asks for the toggle
	 * animator.
	 */
	private boolean searchOpen;
	private RecyclerListView listView;
	private RecyclerListView searchListView;
	private SearchAdapter searchListViewAdapter;
	private SettingsAdapter settingsAdapter;
	private EmptyView emptyView;
	private ActionBarMenuItem searchItem;
	/**
	 * 1 when the search is closed and 0 when open, with values in between during the cross-fade.
	 * The next toggle starts from this value, so a reversed animation continues from wherever the
	 * last one stopped.
	 */
	private float searchAnimationProgress;
	/**
	 * The running toggle animation, or null once it has ended.
	 */
	private Animator searchAnimator;
	/**
	 * Index from setAnimationInProgress, handed back in onTransitionAnimationEnd.
	 */
	private int animationIndex;
	@Override
	public View createView(Context context) {
		// Start in the closed state that the search toggle reads.
		searchAnimationProgress = 1f;
		searchOpen = false;

		actionBar.setBackButtonDrawable(new BackDrawable(false));
		actionBar.setAllowOverlayTitle(false);
		actionBar.setTitle(LocaleController.getString(R.string.JgramSettings));
		actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
			@Override
			public void onItemClick(int id) {
				// -1 is the id of the back button.
				if (id == -1) finishFragment();
			}
		});

		searchItem = actionBar.createMenu().addItem(3, R.drawable.ic_ab_search)
				.setIsSearchField(true).setSearchListener(new ActionBarMenuItem.ActionBarMenuItemSearchListener() {
					@Override
					public Animator getToggleAnimator() {
						// The state flips before the animator is built, and the search text is
						// cleared so each toggle starts from an empty field.
						searchOpen = !searchOpen;

						searchItem.clearSearchText();
						return createSearchAnimator(searchOpen);
					}

					@Override
					public void afterTextChanged(EditText editText) {
						// The query is lowercased here because invokeSearch compares it with
						// lowercased titles.
						final String query = editText.getText().toString().toLowerCase();
						searchListViewAdapter.onSearchQueryChanged(query);
					}
				});

		searchItem.setContentDescription(LocaleController.getString("SearchInSettingsJgram", R.string.SearchInSettingsJgram));
		searchItem.setSearchFieldHint(LocaleController.getString("SearchInSettingsJgram", R.string.SearchInSettingsJgram));
		settingsAdapter = new SettingsAdapter(context);
		// The search adapter loads the saved recents in its constructor.
		searchListViewAdapter = new SearchAdapter(context);

		fragmentView = new FrameLayout(context);
		FrameLayout frameLayout = (FrameLayout) fragmentView;
		frameLayout.setBackgroundColor(Theme.getColor(Theme.KEY_FRAME_BACKGROUND));

		// Returning false from hasOverlappingRendering lets the list's alpha during the fade be
		// drawn without an offscreen buffer.
		listView = new RecyclerListView(context) {
			@Override
			public boolean hasOverlappingRendering() {
				return false;
			}
		};
		listView.setHideIfEmpty(false);
		listView.setVerticalScrollBarEnabled(false);
		listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
			@Override
			public boolean supportsPredictiveItemAnimations() {
				return false;
			}
		});
		listView.setGlowColor(Theme.getColor(Theme.C7));
		frameLayout.addView(listView, LayoutHelper.createFrame(-1, -1, 51));
		listView.setAdapter(settingsAdapter);
		listView.setItemAnimator(null);
		listView.setLayoutAnimation(null);
		listView.setClipToPadding(false);
		// The general and filter rows present their page in the first branch; the chain below then
		// reaches its final else for them and returns. Every other setting row picks a fragment in
		// the chain and presents it once at the end.
		listView.setOnItemClickListener((view, position) -> {
			BaseFragment fragment;
			if (position == generalRow) {
				fragment = new GeneralFragment();
				presentFragment(fragment);
			} else if (position == filterRow) {
				fragment = new DisplayFragment();
				presentFragment(fragment);
			}
			if (position == categoryRow) {
				fragment = new CategoryFragment();
			} else if (position == privacyRow) {
				fragment = new PrivacySettingsFragment();
			} else if (position == secretRow) {

					fragment = AppSettings.getSecretChatPasscode().length() > 0 ? new SecretChatFragment(2) : new SecretChatFragment(0);

			} else if (position == cameraRow) {
				fragment = new CameraFragment();
			} else if (position == answeringRow) {
				fragment = new AnsweringMachineFragment();
			} else if (position == chatListRow) {
				fragment = new ChatListFragment();
			} else if (position == contactsRow) {
				fragment = new ContactsFragment();
			} else if (position == drawerRow) {
				fragment = new DrawerFragment();
			} else if (position == draftRow) {
				fragment = new DraftFragment();
			} else {
				return;
			}
			presentFragment(fragment);
		});

		searchListView = new RecyclerListView(context) {
			@Override
			public boolean hasOverlappingRendering() {
				return false;
			}
		};
		searchListView.setVerticalScrollBarEnabled(false);
		searchListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		searchListView.setGlowColor(Theme.getColor(Theme.C7));
		frameLayout.addView(searchListView, LayoutHelper.createFrame(-1, -1, 51));
		searchListView.setAdapter(searchListViewAdapter);
		searchListView.setItemAnimator(null);
		searchListView.setLayoutAnimation(null);
		// Maps the tapped adapter position back to an entry in whichever list is showing.
		searchListView.setOnItemClickListener((view, position) -> {
			if (position < 0) return;
			Object item = null;
			if (searchListViewAdapter.searchActive) {
				if (position < searchListViewAdapter.searchResults.size()) {
					item = searchListViewAdapter.searchResults.get(position);
				}
			} else {
				// In the recents view position 0 is the header, so it is ignored and the rest
				// shift down by one.
				if (--position < 0) return;
				if (position < searchListViewAdapter.recentItems.size()) {
					item = searchListViewAdapter.recentItems.get(position);
				}
			}

			if (item instanceof SearchAdapter.SearchItem) {
				((SearchAdapter.SearchItem) item).performAction();
			}

			// Every chosen entry, item or FAQ result, moves to the front of the recents.
			if (item != null) searchListViewAdapter.addRecentItem(item);
		});
		searchListView.setOnItemLongClickListener((view, position) -> {
			// Long press offers to clear only in the recents view; during a search the press is
			// not consumed.
			if (searchListViewAdapter.isSearchActive()) return false;
			final AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
			builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
			builder.setMessage(LocaleController.getString("ClearSearch", R.string.ClearSearch));
			builder.setPositiveButton(LocaleController.getString("ClearButton", R.string.ClearButton).toUpperCase(), (dialogInterface, i) -> searchListViewAdapter.clearRecentItems());
			builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
			showDialog(builder.create());
			return true;
		});
		// Hidden until the search toggle shows it; both lists fill the same frame, one over the
		// other.
		searchListView.setVisibility(View.GONE);
		searchListView.setAnimateEmptyView(true, 1);

		// The empty view starts hidden with its progress spinner gone, and is attached to the
		// search list only when the search opens.
		emptyView  = new EmptyView(context, null, 1);
		emptyView.setAnimateLayoutChange(true);
		emptyView.progressView.setVisibility(View.GONE);
		emptyView.textView.setText(LocaleController.getString(R.string.SettingsNoRecent));
		emptyView.setVisibility(View.GONE);
		frameLayout.addView(emptyView);
		// The action bar is added last so it draws over both lists and the empty view.
		frameLayout.addView(actionBar);

		searchListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// State 1 is RecyclerView's dragging state, so the keyboard is hidden as soon as
				// the user starts dragging the list.
				if (newState == 1) {
					AndroidUtilities.hideKeyboard(getParentActivity().getCurrentFocus());
				}
			}
		});

		return fragmentView;
	}
	/**
	 * Puts the views into the final state of a toggle: only one list visible and every alpha back
	 * to 1. The empty view is attached to the search list when opening and hidden when closing.
	 */
	private void applySearchVisibility(boolean searchVisible) {
		listView.setVisibility(searchVisible ? View.GONE : View.VISIBLE);
		searchListView.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
		searchItem.getSearchContainer().setVisibility(searchVisible ? View.VISIBLE : View.GONE);
		actionBar.setSearchMode(searchVisible);

		searchItem.setVisibility(searchVisible ? View.GONE : View.VISIBLE);
		searchItem.setAlpha(1f);
		listView.setAlpha(1f);
		searchListView.setAlpha(1f);
		emptyView.setAlpha(1f);

		if(searchVisible)
			searchListView.setEmptyView(emptyView);
		else
			emptyView.setVisibility(View.GONE);
	}
	/**
	 * Cross-fade driven by progress p, from 1 (closed) to 0 (open). listAlpha = (p - 0.5) / 0.5 and fieldAlpha =
	 * (0.5 - p) / 0.5, both clamped at 0. At p = 0.75, listAlpha = 0.5 and fieldAlpha = 0. At p = 0.25, listAlpha = 0 and
	 * fieldAlpha = 0.5. The list fades during the first half and the search field fades in during the
	 * second.
	 */
	private void updateSearchTransition(ValueAnimator animator, boolean opening, ValueAnimator animation) {
		// The animator runs progress toward 0 when opening and toward 1 when closing.
		searchAnimationProgress = (float) animator.getAnimatedValue();
		float listAlpha = (searchAnimationProgress - 0.5f) / (1f - 0.5f);
		float fieldAlpha = (0.5f - searchAnimationProgress) / (0.5f);
		if (listAlpha < 0f) listAlpha = 0f;
		if (fieldAlpha < 0f) fieldAlpha = 0f;

		listView.setAlpha(listAlpha);
		searchListView.setAlpha(1f - listAlpha);
		emptyView.setAlpha(1f- listAlpha);
		searchItem.getSearchField().setAlpha(fieldAlpha);

		// While opening, the search field takes focus once progress falls below 0.70.
		if (opening && searchAnimationProgress<0.70f)searchItem.focusSearchField();
		// At 0.5 the action bar swaps the search button for the search field; at exactly 0.5 both
		// are hidden.
		searchItem.getSearchContainer().setVisibility(searchAnimationProgress < 0.5 ? View.VISIBLE : View.GONE);
		searchItem.setVisibility(searchAnimationProgress > 0.5 ? View.VISIBLE : View.GONE);
		actionBar.setSearchMode(searchAnimationProgress < 0.5);
		searchItem.setAlpha(listAlpha);
	}
	private Animator createSearchAnimator(boolean opening) {
		// Pan mode while opening lets the keyboard shift the window instead of resizing it
		// mid-animation; resize is requested again when the opening ends.
		if (opening)
			getParentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Listeners are removed before cancel, so the old animator's end handler cannot apply its
		// final state over the new animation.
		if (searchAnimator != null) {
			searchAnimator.removeAllListeners();
			searchAnimator.cancel();
		}
		// Starts from the current progress, not from 0 or 1. Example: closing at 0.3 animates from
		// 0.3 to 1 over the full 220 ms.
		ValueAnimator animator = ValueAnimator.ofFloat(searchAnimationProgress, opening ? 0 : 1f);
        // All three views are made visible so each can fade; applySearchVisibility hides the ones
        // not needed when the animation ends.
        searchListView.setVisibility(View.VISIBLE);
		searchItem.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);

		// Sets the action bar to match the starting progress before the first update arrives.
		actionBar.setSearchMode(searchAnimationProgress < 0.5);
		searchItem.setVisibility(searchAnimationProgress > 0.5 ? View.VISIBLE : View.GONE);
		searchItem.getSearchContainer().setVisibility(searchAnimationProgress > 0.5 ? View.GONE : View.VISIBLE);

		searchListView.setEmptyView(emptyView);
		animator.addUpdateListener(a -> updateSearchTransition(animator, opening, a));
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				applySearchVisibility(opening);
				if (opening) {
					searchItem.focusSearchField();
				}
				searchAnimator = null;
				fragmentView.invalidate();

				if( opening) {
					AndroidUtilities.requestAdjustResize(getParentActivity(), classGuid);
					emptyView.setPreventMoving(false);
				}
			}
		});

		// Closing keeps the window from resizing and stops the empty view from moving while the
		// keyboard goes away.
		if (!opening){

			AndroidUtilities.requestAdjustNothing(getParentActivity(), classGuid);
			emptyView.setPreventMoving(true);
		}

		animator.setDuration(220);
		animator.setInterpolator(Easing.f);

		return searchAnimator = animator;
	}
	/**
	 * Assigns row indices in display order by post-incrementing rowCount, so a new row needs a
	 * line here plus handling in SettingsAdapter and the click listener. Example: with the camera
	 * enabled the rows run 0 to 11 and rowCount is 12; without it cameraRow is -1, answeringRow is
	 * 7, draftRow is 10 and rowCount is 11.
	 */
	private void updateRowPositions() {
		rowCount = 0;
		headerRow = rowCount++;
		generalRow = rowCount++;
		chatListRow = rowCount++;
		filterRow = rowCount++;
		categoryRow = rowCount++;
		secretRow = rowCount++;
		privacyRow = rowCount++;
		cameraRow = CameraDefaults.isCameraEnabled() ? rowCount++ : -1;
		answeringRow = rowCount++;
		contactsRow = rowCount++;
		drawerRow = rowCount++;
		draftRow = rowCount++;
		// The adapter is null when this runs from onFragmentCreate, before createView builds it.
		if (settingsAdapter != null) settingsAdapter.notifyDataSetChanged();
	}
	@Override
	public AnimatorSet onCustomTransitionAnimation(boolean opening, Runnable callback) {
		// When animateTransition is set, plays the fragment's own open or close animation:
		// animationProgress runs 0 to 1 (or back), fading and sliding the list, while the search
		// button slides by 48 dp.
		if (animateTransition) {
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setDuration(180);
			// A hardware layer for the list during the 180 ms animation; it is dropped in
			// onAnimationEnd before the callback runs.
			listView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			ArrayList<Animator> animators = new ArrayList<>();
			actionBar.createMenu();

			if (opening) {
				setAnimationProgress(0f);
				// ObjectAnimator finds setAnimationProgress and getAnimationProgress by the
				// property name, so both carry @Keep and must keep those names.
				animators.add(ObjectAnimator.ofFloat(SettingsActivity.this, "animationProgress", 0f, 1f));
				searchItem.setTranslationX(AndroidUtilities.dp(48));
				animators.add(ObjectAnimator.ofFloat(searchItem, View.TRANSLATION_X, 0));

			} else {
				animators.add(ObjectAnimator.ofFloat(SettingsActivity.this, "animationProgress", 1f, 0f));
				animators.add(ObjectAnimator.ofFloat(searchItem, View.TRANSLATION_X, AndroidUtilities.dp(48)));
			}

			animatorSet.playTogether(animators);
			animatorSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animator) {
					listView.setLayerType(View.LAYER_TYPE_NONE, null);
					callback.run();

				}
			});
			animatorSet.setInterpolator(Easing.g);
            // The set starts 50 ms later on the UI thread, while the unstarted set is returned at
            // once.
            AndroidUtilities.runOnUIThread(new AnimatorStartTask(animatorSet), 50);
			return animatorSet;
		}
		return null;
	}
    @Override
	public boolean onFragmentCreate() {
		super.onFragmentCreate();
		fragmentCreated = true;
		// The three observers added here are the same three removed in onFragmentDestroy, and the
		// two lists must stay matched.
		NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.updateInterfaces);
		NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.userInfoDidLoad);
		NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.emojiLoaded);

		// Rows are laid out before createView, so the adapter has a count when the list is first
		// bound.
		updateRowPositions();
		getMediaDataController().checkFeaturedStickers();
		getMessagesController().loadSuggestedFilters();
		getMessagesController().loadUserInfo(UserConfig.getInstance(currentAccount).getCurrentUser(), true, classGuid);

		return true;
	}

	@Override
	public void onFragmentDestroy() {
		super.onFragmentDestroy();
		NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.updateInterfaces);
		NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.userInfoDidLoad);
		NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.emojiLoaded);
	}

	@Override
	public void didReceivedNotification(int id, int account, Object... args) {
		// Only emojiLoaded triggers a redraw of the list's visible rows; every other id is
		// ignored.
		if (id == NotificationCenter.emojiLoaded) {
			if (listView != null)listView.invalidateViews();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebinds every row each time the screen returns to the front.
		if (settingsAdapter != null) settingsAdapter.notifyDataSetChanged();
		setParentActivityTitle(LocaleController.getString("Settings", R.string.Settings));
	}



	@Override
	public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
		if (isOpen) NotificationCenter.getInstance(currentAccount).onAnimationFinish(animationIndex);
	}

	@Keep
	public float getAnimationProgress() {
		return animationProgress;
	}

	@Override
	public void onTransitionAnimationStart(boolean isOpen, boolean backward) {
		// Only an opening transition registers the listed notification ids with
		// NotificationCenter; onTransitionAnimationEnd finishes it with the same index.
		if (isOpen){
		animationIndex =NotificationCenter.getInstance(currentAccount).setAnimationInProgress(animationIndex,new int[]{NotificationCenter.dialogsNeedReload,NotificationCenter.closeChats,NotificationCenter.mediaCountDidLoad,NotificationCenter.mediaCountsDidLoad, NotificationCenter.userInfoDidLoad});}
	}


	/**
	 * Last value set by setAnimationProgress, which ObjectAnimator reads back through the getter.
	 */
	private float animationProgress;

	@Keep
	public void setAnimationProgress(float progress) {
		// Progress 0 leaves the list fully transparent and 48 dp to the right, and 1 leaves it
		// opaque in place. Example: 0.5 gives alpha 0.5 and a 24 dp shift.
		animationProgress = progress;
		listView.setAlpha(progress);
		listView.setTranslationX(AndroidUtilities.dp(48) - AndroidUtilities.dp(48) * progress);

		int color1 = Theme.getColor(Theme.KEY_ACTION_BAR_TITLE);
		int color2 = Theme.getColor(Theme.T7);

		int red1 = Color.red(color2);
		int blue1 = Color.blue(color2);
		int green1 = Color.green(color2);

		// Each channel is interpolated linearly from the second theme color at 0 to the action bar
		// title color at 1, and the int cast truncates toward zero. Example: red 200 and 100 at
		// progress 0.5 give 200 + (int)(-50.0) = 150.
		int red = red1 + (int) ((Color.red(color1) - red1) * progress);
		int green = green1 + (int) ((Color.green(color1) - green1) * progress);
		int blue = blue1 + (int) ((Color.blue(color1) - blue1) * progress);
		int color = Color.rgb(red, green, blue);
		actionBar.setItemsColor(color, false);
	}

	@Override
	public ArrayList<ThemeDescription> getThemeDescriptions() {
		// Each entry ties a view, or a named child field of a cell class inside a list, to a theme
		// color key so the theme system can recolor the screen. The field names such as textView
		// are looked up by name, so they must match the cell classes, and the two lists are listed
		// apart because they hold different cells.
		ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();

		themeDescriptions.add(new ThemeDescription(fragmentView, 0, null, null, null, null, Theme.KEY_LIST_BACKGROUND));
		themeDescriptions.add(new ThemeDescription(fragmentView, 0, null, null, null, null, Theme.KEY_FRAME_BACKGROUND));

		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.q, null, null, null, null, Theme.C7));
		themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.F, null, null, null, null, Theme.C7));

		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.w, null, null, null, null, Theme.KEY_ACTION_BAR_TITLE));
		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.x, null, null, null, null, Theme.Y7));
		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.y, null, null, null, null, Theme.D7));

		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.V, null, null, null, null, Theme.KEY_SEARCH_TEXT));
		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.U, null, null, null, null, Theme.KEY_SEARCH_HINT));
		themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.U | ThemeDescription.t, null, null, null, null, Theme.d8));

		themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_FASTSCROLL, null, null, null, null, Theme.KEY_LIST_DIVIDER));

		themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{View.class}, Theme.PAINT_DIVIDER, null, null, Theme.D6));

		themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v, new Class[]{ShadowCell.class}, null, null, null, Theme.KEY_SHADOW));
		themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v | ThemeDescription.u, new Class[]{ShadowCell.class}, null, null, null, Theme.KEY_FRAME_BACKGROUND));

		themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{TextDetailSettingsCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_TEXT));
		themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{TextDetailSettingsCell.class}, new String[]{"valueTextView"}, null, null, null, Theme.KEY_GRAY_TEXT));
		themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{TextDetailSettingsCell.class}, new String[]{"imageView"}, null, null, null, Theme.KEY_ICON));

		themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{HeaderCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_HEADER_TEXT));

		themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{TextValueCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_TEXT));
		themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{TextValueCell.class}, new String[]{"valueTextView"}, null, null, null, Theme.KEY_VALUE_TEXT));

		themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v, new Class[]{HintCell.class}, null, null, null, Theme.KEY_SHADOW));
		themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.v | ThemeDescription.u, new Class[]{HintCell.class}, null, null, null, Theme.KEY_FRAME_BACKGROUND));
		themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{HintCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_HINT_TEXT));

		themeDescriptions.add(new ThemeDescription(searchListView, 0, new Class[]{HeaderCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_HEADER_TEXT));
		themeDescriptions.add(new ThemeDescription(searchListView, 0, new Class[]{SectionCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_SECTION_TEXT));
		themeDescriptions.add(new ThemeDescription(searchListView, ThemeDescription.u, new Class[]{SectionCell.class}, null, null, null, Theme.KEY_SECTION_BACKGROUND));
		themeDescriptions.add(new ThemeDescription(searchListView, 0, new Class[]{SearchResultCell.class}, new String[]{"textView"}, null, null, null, Theme.KEY_TEXT));
		themeDescriptions.add(new ThemeDescription(searchListView, 0, new Class[]{SearchResultCell.class}, new String[]{"valueTextView"}, null, null, null, Theme.KEY_VALUE_TEXT));
		themeDescriptions.add(new ThemeDescription(searchListView, 0, new Class[]{SearchResultCell.class}, new String[]{"imageView"}, null, null, null, Theme.KEY_ICON));

		return themeDescriptions;
	}



}
