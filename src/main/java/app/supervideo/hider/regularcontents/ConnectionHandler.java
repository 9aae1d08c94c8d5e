/*
 * Static HTTP helpers that download an image, fetch a text response, send a GET whose body is
 * discarded, and POST form fields. Each sends the User-Agent held in
 * Splash_Call_Activity.AD_USERAGENT and blocks the calling thread until the exchange ends. Every
 * exception is caught and printed, and the caller receives null instead.
 */
package app.supervideo.hider.regularcontents;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ConnectionHandler {
	
	
	
	
	/**
	 * Decodes the whole response body into a Bitmap. Returns null if the URL is malformed, the
	 * request fails, or BitmapFactory cannot decode the data.
	 */
	public static Bitmap get_AdsImagesFromUrl(String imageURL){
		
		Bitmap bitmap=null;
		URL my_imageURL=null;
		
		try {
			
			my_imageURL = new URL(imageURL);
			HttpURLConnection con= (HttpURLConnection) my_imageURL.openConnection();
	        con.setRequestProperty("User-Agent", Splash_Call_Activity.AD_USERAGENT);
	        con.setDoInput(true);
	        con.connect();
	        InputStream inputStream=con.getInputStream();
	        bitmap= BitmapFactory.decodeStream(inputStream);
	        inputStream.close();
	        con.disconnect();
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		        
		return bitmap;
	}	
	
	
	
	
	/**
	 * Performs a GET and returns the body as one string whatever the status code, or null on any
	 * exception.
	 */
	public static  String getAppDataFrmUrl(String url)
	
	{
			
			HttpClient client = new DefaultHttpClient();
			HttpResponse http_res;
			HttpGet http_get=new HttpGet(url);
			http_get.setHeader("User-Agent", Splash_Call_Activity.AD_USERAGENT);
			
			try {
				
				http_res = client.execute(http_get);
				HttpEntity get_EntityVal=http_res.getEntity();
				
				InputStream is= get_EntityVal.getContent();
				
				InputStreamReader inputStrReader=new InputStreamReader(is);
				BufferedReader buffered_Reader=new BufferedReader(inputStrReader);
				StringBuilder string_Builder=new StringBuilder();
				
				String bufferedStrChunk =null;
				
				// readLine drops line terminators, so lines are joined with no separator: a body
				// of "a\nb" comes back as "ab".
				while((bufferedStrChunk = buffered_Reader.readLine()) != null)
				{
					string_Builder.append(bufferedStrChunk);
					
				}
				buffered_Reader.close();
				return string_Builder.toString();
				
			}
			catch (Exception e1) {
				
				 e1.printStackTrace();
			}
		
			return null;
}
	
	
	
	
	
	/**
	 * The response body is closed unread, and the method returns null whether the request succeeds
	 * or fails.
	 */
	public static  String get_DataFrmUrl2(String url)
	{
			
			HttpClient http_Client = new DefaultHttpClient();
			HttpResponse http_Response=null;	
			HttpGet http_Get=new HttpGet(url);
			http_Get.setHeader("User-Agent", Splash_Call_Activity.AD_USERAGENT);
			
			
			try {
				http_Response = http_Client.execute(http_Get);
				http_Response.getEntity().getContent().close();
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		return null;
	}
	
	
	
	
	
	/**
	 * POSTs every entry of _param as a URL-encoded form field and returns the body with its line
	 * breaks removed, as getAppDataFrmUrl does, or null on any exception.
	 */
	public static String sendAppPostData(String _url,HashMap<String,String> _param){
		
		HttpResponse http_Response;
		HttpClient http_Client;		
		HttpPost http_Post=null;
		BufferedReader bufferedReader = null;
		String _key;
	
		http_Client=new DefaultHttpClient();
	       
		http_Post=new HttpPost(_url);
		http_Post.setHeader("User-Agent",Splash_Call_Activity.AD_USERAGENT);
		
		
		try {
			
			 
			 // A capacity of 2 is only the starting size; the list grows to hold every map entry.
			 List<NameValuePair> nameValues = new ArrayList<NameValuePair>(2);
			
			 // Map iteration order sets the field order in the body, and a HashMap defines no
			 // order; a null map throws here, so the method returns null.
			 Set<String> _keys = _param.keySet();
			 Iterator<String> _iterator=_keys.iterator();
			
			 while(_iterator.hasNext()){
				_key = _iterator.next();
				nameValues.add(new BasicNameValuePair(_key, _param.get(_key)));
				
		       }
			  
			http_Post.setEntity(new UrlEncodedFormEntity(nameValues));
			 http_Response = http_Client.execute(http_Post);
			 InputStream input_Stream=http_Response.getEntity().getContent();
			 InputStreamReader inputStrReader=new InputStreamReader(input_Stream);
			 bufferedReader=new BufferedReader(inputStrReader);
			 StringBuilder string_Builder = new StringBuilder();
			   
			 String _line = null;
			 while((_line= bufferedReader.readLine()) != null)
			 {
				 string_Builder.append(_line);
			 }
			 bufferedReader.close();
			   
			 return string_Builder.toString();
			 
		
		
		} catch(Exception e){
			e.printStackTrace();
		}
		    
		  return null;
		
	}

}
