/*
 * Lists three article titles and, on a tap, opens the matching HTML page from the Oktoih_istorija
 * asset folder. The page opens in a WebViewFragment that replaces this list in the content frame.
 * The page path goes into the new fragment's arguments under the key "Istorijaosmoglasnika". The
 * instance is retained, and onCreateView restores the scroll state saved in onPause when it
 * rebuilds the view.
 */
package com.alvator.oktoih;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public  class IstorijaosmoglasnikaListviewFragment extends ListFragment {
	public final static String TAG = "IstorijaosmoglasnikaListviewFragment";
String text="";
ListView listView ;
private int Broj_glasa=0;
Parcelable state;
@Override
public void onActivityCreated(Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);
    // Retaining the instance keeps values and state across activity recreation, so only the view
    // is rebuilt.
    this.setRetainInstance(true);

}

    public static IstorijaosmoglasnikaListviewFragment newInstance() {
    	IstorijaosmoglasnikaListviewFragment f = new IstorijaosmoglasnikaListviewFragment();
			      
        return f;
    }

    /**
     * Row order fixes the page: row 0 opens Oktoih1.html, row 1 opens Oktoih2.html and row 2 opens
     * Oktoih3.html.
     */
    String[] items = new String[] { "История византийского Октоиха",
    								"К истории формирования седмичных памятей Октоиха",
    								"Октоих, его построение применительно к церковному осмогласию и седмичному кругу богослужения"
                                   };
    
	ArrayList<String> values = new ArrayList<String>();
    
    
	
    @Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.mylistviewlayout, container, false);
	MainActivity myMain=new MainActivity();
// Pairs with AddGroupItem in onListItemClick; both are called on a newly constructed MainActivity
// object, not on getActivity().
myMain.DeleteGroupItem();


	// values outlives the view because the instance is retained, so it is cleared before refilling
	// to keep exactly three rows.
	values.clear();
	int i = 0;
    while (i < items.length) {  //Искусственное заполнение списка
    	values.add(items[i]);      	
    	i= i + 1; 	   
    }
    
    listView= (ListView) view.findViewById(android.R.id.list);
	
    listView.setFastScrollEnabled(true);
    listView.setChoiceMode(ListView.CHOICE_MODE_NONE);

    final CustomListAdapter  adapter =  new CustomListAdapter(this.getActivity(),
    		                        												android.R.layout.simple_list_item_1,values);
    listView.setAdapter(adapter);
    listView.setAdapter(adapter);
 	// Restores the scroll position from the last onPause; state is null on first creation, so
 	// nothing is restored then.
 	if(state != null) {
	      listView.onRestoreInstanceState(state);    }
		return view;
	
}
@Override
public void onListItemClick(ListView l, View v, int position, long id) {
  super.onListItemClick(l, v, position, id);

	MainActivity myMainAct=new MainActivity();
	 
	 Bundle args = new Bundle();
	// The key here differs from the "Glas" key used by the weekday list. A row outside 0 to 2
	// leaves args empty, but the WebViewFragment is still opened with it.
	switch (position) {
		case 0:
			        args.putString("Istorijaosmoglasnika", "file:///android_asset/Content/Oktoih_istorija/Oktoih1.html");
			       
		       break;

			case 1: 
				args.putString("Istorijaosmoglasnika", "file:///android_asset/Content/Oktoih_istorija/Oktoih2.html");
			      				       
			break;

		    case 2: 
			       args.putString("Istorijaosmoglasnika", "file:///android_asset/Content/Oktoih_istorija/Oktoih3.html");
					
				break;
		
		default:
			break;
		}
       
          // Same MainActivity static updates and fragment replace as in the weekday list. The
          // transaction is not added to the back stack, so the list is not restored by popping it.
          MainActivity.check = 1;
          myMainAct.AddGroupItem();
         MainActivity.opcija_koja_ima_webwiew=true;
		MainActivity.ucitano_gde_ima_webview = "webview";
		
		MainActivity.myWebViewFrag= new WebViewFragment();
		
	     MainActivity.myWebViewFrag.setArguments(args);
			
	     FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
	     FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
	     fragmentTransaction.replace(R.id.content_frame, MainActivity.myWebViewFrag,WebViewFragment.TAG);
	     fragmentTransaction.commit();
	          
	}

//проверка доступности интернета

public boolean isConnectingToInternet(){
    // Scans every network and returns true on the first CONNECTED one. A null service or array, or
    // no connected network, gives false.
    ConnectivityManager connectivity = 
            (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
          if (connectivity != null) 
          {
              NetworkInfo[] info = connectivity.getAllNetworkInfo();
              if (info != null) 
                  for (int i = 0; i < info.length; i++) 
                      if (info[i].getState() == NetworkInfo.State.CONNECTED)
                      {
                          return true;
                      }

          }
          return false;
    }


//обработчик нажатия кнопки назад 

public void onBackPressed() {
       
    	// Closes the entire hosting activity.
    	getActivity().finish();
    }



	@Override
	   public void onPause(){
	      // Saves the scroll position while listView still holds the current list.
	      state = listView.onSaveInstanceState();
	      super.onPause();
	   }

}
