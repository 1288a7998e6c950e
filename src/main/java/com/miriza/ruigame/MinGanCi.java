/*
 * Reports whether a string contains any entry of the "mingan.txt" asset, read through the asset
 * manager of MyActivity.am, which must be set before any call. boolmingan delegates to
 * readFromAssets, which opens the asset, scans it with readTextFromStream and closes it; any
 * exception yields false.
 */
package com.miriza.ruigame;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MinGanCi
{
	public static boolean boolmingan(String str)
	{
		return readFromAssets(str);
	}

	public static boolean readFromAssets(String str)
	{
		boolean bl = false;
		InputStream is = null;

		try
		{
			is = MyActivity.am.getAssets().open("mingan.txt");
			bl = readTextFromStream(is, str);
		} 
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (Exception closeException)
				{
					closeException.printStackTrace();
				}
			}
		}
		
		return bl;

	}

	// Checks the text against each word of the list, one per line; an empty line ends the list.
	public static boolean readTextFromStream(InputStream is, String str) throws Exception
	{
		boolean bl = false;
		
		InputStreamReader localInputStreamReader = new InputStreamReader(is);
		BufferedReader localBufferReader = new BufferedReader(localInputStreamReader);

		String readLine = null;
		while (true)
		{
			readLine = localBufferReader.readLine();
			if (readLine == null)
				break;

			if (readLine == null || readLine.equals(""))
				break;

			// Substring match: an entry "ab" matches the text "cab".
			if (str.contains(readLine))
			{
				bl = true;
				break;
			}

		}

		return bl;
	}

}
