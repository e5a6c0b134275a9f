/*
 * Shows the seven days of the week, Sunday to Saturday, as a list. When a row is tapped, it opens
 * one HTML asset page in a WebViewFragment that replaces this list in the activity's content
 * frame. The page is chosen by combining the integer argument "Glas", kept in Broj_glasa, with the
 * tapped row. The fragment instance is retained across configuration changes. onPause saves the
 * list's scroll state into the state field, and the next onCreateView restores it.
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

public  class GlasovipodanimausedmiciListviewFragment extends ListFragment {
	public final static String TAG = "GlasovipodanimausedmiciListviewFragment";
String text="";
ListView listView ;
/**
 * Number read from the "Glas" argument. Values 1 to 8 each select one asset folder in
 * onListItemClick. The default 0, which is also set when reading the arguments throws, selects no
 * page.
 */
private int Broj_glasa=0;
/**
 * Scroll position of the list captured in onPause. It is null until the first pause and survives
 * view rebuilds only because the instance is retained.
 */
Parcelable state;
@Override
public void onActivityCreated(Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);
    // Retaining the instance keeps Broj_glasa, state and values alive when the activity is
    // recreated, so only the view is rebuilt by onCreateView.
    this.setRetainInstance(true);

}

    /**
     * Creates the fragment without arguments. A caller that wants a page folder selected must call
     * setArguments with an int "Glas" before the view is created; otherwise Broj_glasa stays 0.
     */
    public static GlasovipodanimausedmiciListviewFragment newInstance() {
    	GlasovipodanimausedmiciListviewFragment f = new GlasovipodanimausedmiciListviewFragment();
			      
        return f;
    }

   /**
    * Row labels in display order, so position 0 is Sunday and 6 is Saturday. This order must match
    * the file suffixes that onListItemClick picks for positions 0 through 6.
    */
   String[] items = new String[] { "Воскресенье","Понедельник","Вторник","Среда","Четверг","Пятница","Суббота" };
    ArrayList<String> values = new ArrayList<String>();
    
    
	
    @Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.mylistviewlayout, container, false);
	// DeleteGroupItem is called here when the list is built, and AddGroupItem is called in
	// onListItemClick before the page opens. Both calls go to a newly constructed MainActivity
	// object, not to the hosting activity returned by getActivity().
	MainActivity myMain=new MainActivity();
myMain.DeleteGroupItem();

try
{
	// With no arguments, Broj_glasa keeps its previous value, which is 0 on a fresh instance. Any
	// exception while reading resets it to 0.
	if( getArguments()!=null)
    {Broj_glasa= getArguments().getInt("Glas"); }
}
catch(Exception ex)
{Broj_glasa=0;
	
}
	// Clearing first matters because values is retained with the instance; without it, each view
	// rebuild would append another seven days.
	values.clear();
	int i = 0;
    while (i < items.length) {  //Искусственное заполнение списка
    	values.add(items[i]);      	
    	i= i + 1;
    	}
    // android.R.id.list is the id ListFragment looks for, so the inflated layout must contain a
    // ListView with it. Taps reach onListItemClick through that list.
    listView= (ListView) view.findViewById(android.R.id.list);
	
    listView.setFastScrollEnabled(true);
    listView.setChoiceMode(ListView.CHOICE_MODE_NONE);

    final CustomListAdapter  adapter =  new CustomListAdapter(this.getActivity(),android.R.layout.simple_list_item_1,values);
    listView.setAdapter(adapter);
	// Applied after setAdapter, so the list already has its rows when the saved scroll position is
	// restored.
	if(state != null) {
	      listView.onRestoreInstanceState(state);    }

	return view;
	
}
@Override
public void onListItemClick(ListView l, View v, int position, long id) {
  super.onListItemClick(l, v, position, id);

	MainActivity myMainAct=new MainActivity();
	 
	 Bundle args = new Bundle();
	switch (Broj_glasa) {
	case 1:
		switch (position) {
				case 0: args.putString("Glas", "file:///android_asset/Content/Glas1/glas1nedelja.html");
			       			        
					break;

				case 1: args.putString("Glas", "file:///android_asset/Content/Glas1/glas1ponedeljak.html");
						  				       
					break;

				case 2:  args.putString("Glas", "file:///android_asset/Content/Glas1/glas1utorak.html");
			       					    
					break;

				case 3: args.putString("Glas", "file:///android_asset/Content/Glas1/glas1sreda.html");
			       					    
					break;

				case 4: args.putString("Glas", "file:///android_asset/Content/Glas1/glas1cetvrtak.html");
			       					    
					break;

				case 5: args.putString("Glas", "file:///android_asset/Content/Glas1/glas1petak.html");
			       					    
					break;

				case 6: args.putString("Glas", "file:///android_asset/Content/Glas1/glas1subota.html");
				       			    
					break;

				
				default:
					break;
				}
		break;
		
	case 2:
		switch (position) {
		case 0: args.putString("Glas", "file:///android_asset/Content/Glas2/glas2nedelja.html");
       			        
		break;

		case 1: args.putString("Glas", "file:///android_asset/Content/Glas2/glas2ponedeljak.html");
				  				       
		break;

		case 2:  args.putString("Glas", "file:///android_asset/Content/Glas2/glas2utorak.html");
	       					    
		break;

		case 3: args.putString("Glas", "file:///android_asset/Content/Glas2/glas2sreda.html");
	       					    
		break;

		case 4: args.putString("Glas", "file:///android_asset/Content/Glas2/glas2cetvrtak.html");
	       					    
		break;

		case 5: args.putString("Glas", "file:///android_asset/Content/Glas2/glas2petak.html");
	       					    
		break;

		case 6: args.putString("Glas", "file:///android_asset/Content/Glas2/glas2subota.html");
		       			    
		break;

		
		default:
			break;
		}
break;
	case 3:
		switch (position) {
				case 0: args.putString("Glas", "file:///android_asset/Content/Glas3/glas3nedelja.html");
			       			        
					break;

				case 1: args.putString("Glas", "file:///android_asset/Content/Glas3/glas3ponedeljak.html");
						  				       
					break;

				case 2:  args.putString("Glas", "file:///android_asset/Content/Glas3/glas3utorak.html");
			       					    
					break;

				case 3: args.putString("Glas", "file:///android_asset/Content/Glas3/glas3sreda.html");
			       					    
					break;

				case 4: args.putString("Glas", "file:///android_asset/Content/Glas3/glas3cetvrtak.html");
			       					    
					break;

				case 5: args.putString("Glas", "file:///android_asset/Content/Glas3/glas3petak.html");
			       					    
					break;

				case 6: args.putString("Glas", "file:///android_asset/Content/Glas3/glas3subota.html");
				       			    
					break;

				
				default:
					break;
				}
		break;
	case 4:
		switch (position) {
		case 0: args.putString("Glas", "file:///android_asset/Content/Glas4/glas4nedelja.html");
       			        
		break;

		case 1: args.putString("Glas", "file:///android_asset/Content/Glas4/glas4ponedeljak.html");
				  				       
		break;

		case 2:  args.putString("Glas", "file:///android_asset/Content/Glas4/glas4utorak.html");
	       					    
		break;

		case 3: args.putString("Glas", "file:///android_asset/Content/Glas4/glas4sreda.html");
	       					    
		break;

		case 4: args.putString("Glas", "file:///android_asset/Content/Glas4/glas4cetvrtak.html");
	       					    
		break;

		case 5: args.putString("Glas", "file:///android_asset/Content/Glas4/glas4petak.html");
	       					    
		break;

		case 6: args.putString("Glas", "file:///android_asset/Content/Glas4/glas4subota.html");
		       			    
		break;

		
		default:
			break;
		}
break;
	case 5:
		switch (position) {
		case 0: args.putString("Glas", "file:///android_asset/Content/Glas5/glas5nedelja.html");
       			        
		break;

		case 1: args.putString("Glas", "file:///android_asset/Content/Glas5/glas5ponedeljak.html");
				  				       
		break;

		case 2:  args.putString("Glas", "file:///android_asset/Content/Glas5/glas5utorak.html");
	       					    
		break;

		case 3: args.putString("Glas", "file:///android_asset/Content/Glas5/glas5sreda.html");
	       					    
		break;

		case 4: args.putString("Glas", "file:///android_asset/Content/Glas5/glas5cetvrtak.html");
	       					    
		break;

		case 5: args.putString("Glas", "file:///android_asset/Content/Glas5/glas5petak.html");
	       					    
		break;

		case 6: args.putString("Glas", "file:///android_asset/Content/Glas5/glas5subota.html");
		       			    
		break;

		
		default:
			break;
		}
break;
	case 6:
		switch (position) {
		case 0: args.putString("Glas", "file:///android_asset/Content/Glas6/glas6nedelja.html");
       			        
		break;

		case 1: args.putString("Glas", "file:///android_asset/Content/Glas6/glas6ponedeljak.html");
				  				       
		break;

		case 2:  args.putString("Glas", "file:///android_asset/Content/Glas6/glas6utorak.html");
	       					    
		break;

		case 3: args.putString("Glas", "file:///android_asset/Content/Glas6/glas6sreda.html");
	       					    
		break;

		case 4: args.putString("Glas", "file:///android_asset/Content/Glas6/glas6cetvrtak.html");
	       					    
		break;

		case 5: args.putString("Glas", "file:///android_asset/Content/Glas6/glas6petak.html");
	       					    
		break;

		case 6: args.putString("Glas", "file:///android_asset/Content/Glas6/glas6subota.html");
		       			    
		break;

		
		default:
			break;
		}
break;
	case 7:
		switch (position) {
		case 0: args.putString("Glas", "file:///android_asset/Content/Glas7/glas7nedelja.html");
       			        
		break;

		case 1: args.putString("Glas", "file:///android_asset/Content/Glas7/glas7ponedeljak.html");
				  				       
		break;

		case 2:  args.putString("Glas", "file:///android_asset/Content/Glas7/glas7utorak.html");
	       					    
		break;

		case 3: args.putString("Glas", "file:///android_asset/Content/Glas7/glas7sreda.html");
	       					    
		break;

		case 4: args.putString("Glas", "file:///android_asset/Content/Glas7/glas7cetvrtak.html");
	       					    
		break;

		case 5: args.putString("Glas", "file:///android_asset/Content/Glas7/glas7petak.html");
	       					    
		break;

		case 6: args.putString("Glas", "file:///android_asset/Content/Glas7/glas7subota.html");
		       			    
		break;

		
		default:
			break;
		}
break;
	case 8:
		switch (position) {
		case 0:
			args.putString("Glas", "file:///android_asset/Content/Glas8/glas8nedelja.html");
       			        
		break;

		case 1:args.putString("Glas", "file:///android_asset/Content/Glas8/glas8ponedeljak.html");
				  				       
		break;

		case 2:  args.putString("Glas", "file:///android_asset/Content/Glas8/glas8utorak.html");
	       					    
		break;

		case 3:  args.putString("Glas", "file:///android_asset/Content/Glas8/glas8sreda.html");
	       					    
		break;

		case 4: args.putString("Glas", "file:///android_asset/Content/Glas8/glas8cetvrtak.html");
	       					    
		break;

		case 5: args.putString("Glas", "file:///android_asset/Content/Glas8/glas8petak.html");
	       					    
		break;

		case 6: args.putString("Glas", "file:///android_asset/Content/Glas8/glas8subota.html");
		       			    
		break;

		
		default:
			break;
		}
break;
	default:
		
		break;
	}
       
        // These MainActivity static fields are set to the same values on every tap, whichever page
        // was chosen.
        MainActivity.check = 1;
        myMainAct.AddGroupItem();
        MainActivity.opcija_koja_ima_webwiew=true;
		MainActivity.ucitano_gde_ima_webview = "webview";
		
		// The new fragment is stored in the static MainActivity.myWebViewFrag, which makes it
		// reachable outside this fragment.
		MainActivity.myWebViewFrag= new WebViewFragment();
		
	     MainActivity.myWebViewFrag.setArguments(args);
			
	     FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
	     FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
	     // replace removes this list from R.id.content_frame and tags the new fragment with
	     // WebViewFragment.TAG for lookup. The transaction is not added to the back stack, and
	     // commit only schedules it, so the swap happens after this method returns.
	     fragmentTransaction.replace(R.id.content_frame, MainActivity.myWebViewFrag ,WebViewFragment.TAG);
	     fragmentTransaction.commit();
	          
	}

//проверка доступности интернета

public boolean isConnectingToInternet(){
    // Returns true at the first network reported CONNECTED. It returns false when the service or
    // its network array is null, or when no network is connected. getActivity() must be non-null
    // here, so call it only while the fragment is attached.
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
       
    	// Finishes the whole hosting activity rather than returning to an earlier fragment.
    	getActivity().finish();
    }

	@Override
	   public void onPause(){
	      // Runs before the view is destroyed, so listView is still the current list. The saved
	      // state waits in the retained field for the next onCreateView.
	      state = listView.onSaveInstanceState();
	      super.onPause();
	   }

}
