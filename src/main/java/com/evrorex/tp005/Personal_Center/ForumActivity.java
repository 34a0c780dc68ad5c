/*
 * Shows a pull-to-refresh list of forum categories and opens one category's thread list when a row
 * is tapped. Requests go out through setRequst with a tag, and onfinish receives each response
 * with that same tag. A "forum" response builds the list from page one and installs a fresh
 * adapter, while a "more" response appends a later page to the same list. onRefresh resets the
 * page counter and onLoadMore advances it. Tapping a row needs a stored "appauthid" in the
 * "dianzan" preferences, and without one the login screen opens instead.
 */
package com.evrorex.tp005.Personal_Center;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.other.Login;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.RefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumActivity extends BaseActivity implements AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener, RefreshListView.OnLoadMoreListener{	
	private RefreshListView lv;
	/**
	 * Number of the last requested page, starting at 1. Only loadData sends it, because initData
	 * always asks for page "1".
	 */
	private int page=1;
	private TeaCultureAdapter6 adapter;
	/**
	 * Rows on screen. The adapter keeps this same list object, so adding to it here changes what
	 * the adapter shows.
	 */
	private List<LunTanBean> mList;
	private SharedPrefUtil prefUtil;
	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("activity_forum"));
		// The "dianzan" preferences file is read in onItemClick to find the stored "appauthid"
		// value.
		prefUtil=new SharedPrefUtil(context, "dianzan");	
	}
	
	@Override
	protected void initView() {
		lv=(RefreshListView)findViewById(gRes.getViewId("lv"));		
	}
	
	@Override
	protected void setOnClickListener() {
		lv.setOnItemClickListener(this);
		lv.setOnRefreshListener(this);
		lv.setOnLoadListener(this);
	}
	
	@Override
	protected void initData() {
		RequestParams params=new RequestParams();
		params.put("act", "forum");
		params.put("type", "1");
		params.put("page", "1");
		setRequst(params,"forum");
	}	
	
	private void loadData(){
		RequestParams params = new RequestParams();
		params.put("act", "forum");
		params.put("type", "1");
		params.put("page", page+"");
		setRequst(params, "more");
	}
	@Override
	protected void onfinish(String content, String threadName) {
		if(threadName.equals("forum")){
			// A response of six characters or fewer is treated as carrying no rows.
			if (content.length()>6) {
				mList = JSON.parseArray(content, LunTanBean.class);
				// Ten or more rows on the first page turn load-more on. Fewer rows mean the first
				// page is also the last, so 7 rows, for example, turn it off.
				if (mList.size() > 9) {
					lv.setCanLoadMore(true);
				} else {
					lv.setCanLoadMore(false);
				}
				
			}else {
				alertToast("暂无数据");
			}
			// The adapter is rebuilt even after a short response, over whatever mList holds at
			// that moment. Its getCount returns 0 when the list is null.
			adapter = new TeaCultureAdapter6(mList, this);
			lv.setAdapter(adapter);
			lv.onRefreshComplete();
		}else if ("more".equals(threadName)) {
			if (content.length()>6) {
				try {
					// Later pages are parsed field by field rather than with fastjson: catid,
					// catname, count, pl_number and thumb.
					JSONArray array = new JSONArray(content);
					for (int i = 0; i < array.length(); i++) {
						JSONObject jo =  (JSONObject)array.get(i);
						LunTanBean bean = new LunTanBean();
						bean.setCatid(jo.getString("catid"));
						bean.setCatname(jo.getString("catname"));
						bean.setCount(jo.getString("count"));
						bean.setPl_number(jo.getString("pl_number"));
						bean.setThumb(jo.getString("thumb"));
						// Appending to mList also grows the adapter's list, since both refer to
						// the same object, which is why notifyDataSetChanged is enough.
						mList.add(bean);
					}
					lv.onLoadMoreComplete();
					
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse failure is handled like an empty page, and load-more stops.
					alertToast("没有更多数据");
					lv.setCanLoadMore(false);
					lv.onLoadMoreComplete();
				}
			} else {
				alertToast("没有更多数据");
				lv.setCanLoadMore(false);
				lv.onLoadMoreComplete();
			}
			lv.onLoadMoreComplete();
		}
	}	
	@Override
	public void onLoadMore() {
		// The counter is raised before the request, so the first load-more after page one asks for
		// page 2.
		page++;
		loadData();
	}
	
	@Override
	public void onRefresh() {
		// Resetting here means later load-more requests count on from page 1 again.
		page=1;
		initData();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An empty "appauthid" means no login is stored.
		if (prefUtil.getString("appauthid", "").equals("")) {
			Intent intent = new Intent(context, Login.class);			
			context.startActivity(intent);
		} else {
			// the list's header occupies position 0
			LunTanBean bean = mList.get(position-1);
			Intent i = new Intent();
			i.setClass(context, ForumListActivity.class);
			// The forum list screen receives the category name as "title" and its id as "catid".
			i.putExtra("title", bean.getCatname());
			i.putExtra("catid", bean.getCatid());
			startActivity(i);	
		}
	}
	
	/**
	 * Declared as an inner class, so getView can use the activity's gRes and imageLoadUtil.
	 */
	public class TeaCultureAdapter6 extends BaseAdapter {		
		private List<LunTanBean> list;
		private LunTanBean bean;
		private Context context;
		private LayoutInflater inflater;

		
		
		public TeaCultureAdapter6(List<LunTanBean> mList, Context context) {
		    	list = mList;
		    	this.context = context;
		    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		    	
		}


        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the bean. onItemClick reads mList directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
    		
    		// A new row is inflated on every call, and convertView is not reused.
    		View view = inflater.inflate(gRes.getLayoutId("item_tea_culture9"), null);
    		TextView title_tv = (TextView)view. findViewById(gRes.getViewId("title_tv"));
    		TextView zhuti_tv = (TextView)view. findViewById(gRes.getViewId("zhuti_tv"));
    		TextView tiezi_tv = (TextView)view. findViewById(gRes.getViewId("tiezi_tv"));    
    		ImageView luntan_img = (ImageView)view. findViewById(gRes.getViewId("luntan_img"));
    		bean = list.get(position);
    		title_tv.setText(bean.getCatname());
    		// A missing or empty value shows as "0". count goes to tiezi_tv and pl_number goes to
    		// zhuti_tv.
    		if (!TextUtils.isEmpty(bean.getCount()) && bean.getCount() != null) {
    			tiezi_tv.setText(bean.getCount());
    		} else {
    			tiezi_tv.setText("0");
    		}
    		if (!TextUtils.isEmpty(bean.getPl_number()) && bean.getPl_number() != null) {
    			zhuti_tv.setText(bean.getPl_number());
    		} else {
    			zhuti_tv.setText("0");
    		}
    		// The image's visibility changes only when a thumb URL is present, and otherwise it
    		// stays as the layout sets it. defaultbj is the placeholder while the image loads.
    		if (!TextUtils.isEmpty(bean.getThumb())) {
    			luntan_img.setVisibility(View.VISIBLE);
    			luntan_img.setBackgroundDrawable(null);
    			imageLoadUtil.display(bean.getThumb(), luntan_img, gRes.getDrawableId("defaultbj"));
			}
    		return view;
    	}
    }
}
