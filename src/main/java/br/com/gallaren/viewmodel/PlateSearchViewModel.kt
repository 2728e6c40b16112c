/*
 * Searches plates by text through RestauranteService, with at most one request in flight. Each new
 * text is stripped of line breaks. A cached result is posted at once. Otherwise the text is
 * queued, and the search starts only if none is running. When a request finishes, its result is
 * cached and posted, and the next queued text starts. All queue, cache and flag changes happen
 * under the searchList lock.
 */
package br.com.gallaren.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.gallaren.model.menus.associatePlates.Plate
import br.com.gallaren.model.menus.associatePlates.PlateFilterResponsePage
import br.com.gallaren.service.IRestauranteService
import br.com.gallaren.service.RestauranteService

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class PlateSearchViewModel() : ViewModel() {

    private var context: WeakReference<Context>? = null
    private var service: IRestauranteService? = null

    val PlatesLD = MutableLiveData<SearchResult>()
    /**
     * True while a request chain is running. compareAndSet lets only one caller start the chain.
     */
    private var searching: AtomicBoolean = AtomicBoolean(false)
    /**
     * Keyed by the cleaned text. Entries are never removed, and empty results are cached too.
     */
    private val searchCache = HashMap<String,List<Plate>>()
    /**
     * FIFO queue of texts waiting for the running request. The same text can be queued twice if it
     * is not cached yet.
     */
    private val searchList = ArrayList<String>()

    fun setContext(context: Context) {
        service = RestauranteService()
        this.context = WeakReference(context)
    }

    /**
     * Example: "ab\r\n" becomes "ab". If nothing is running, "ab" is added and removed again at
     * once, then searched. A second text sent meanwhile waits in the queue.
     */
    fun appendSearch(text:String) {
        synchronized(searchList) {
            // strip line breaks
            val regex = """[\r\n]+""".toRegex()
            val textClear = regex.replace(text,"")

            val cachedSearch = searchCache[textClear]
            if (cachedSearch == null) {
                searchList.add(textClear)
                if (searching.compareAndSet(false,true)) {
                    // When idle, the queue is empty, so the head removed here is the text just
                    // added.
                    val arg = searchList.removeAt(0)
                    internalMakeSearch(arg)
                }
            } else {
                PlatesLD.value = SearchResult(cachedSearch,textClear)
            }
        }
    }

    private fun internalMakeSearch(searchText:String) {
        // Only searchText varies between requests. Every other argument is fixed.
        service!!.getPlateFilter(50, 1, "descricao", true,
            searchText, object:IRestauranteService.PlateServiceCallback {
                override fun onSuccess(page: PlateFilterResponsePage) {
                    val plates = mutableListOf<Plate>()
                    // A null or empty result still goes to populateItems as an empty list. That
                    // list is cached, so the same text is not requested again.
                    if (page.result != null && page.result.size > 0) {
                        plates.addAll(page.result)
                        populateItems(searchText,plates)
                    } else {
                        populateItems(searchText,plates)
                    }
                }

                // If texts are queued, the failed text gets no result and the next one starts.
                // Otherwise an empty list is posted for it, without caching.
                override fun onFailure(message:String) {
                    synchronized(searchList) {
                        if (searchList.count() > 0) {
                            val arg = searchList.removeAt(0)
                            internalMakeSearch(arg)
                        } else {
                            searching.set(false)
                            PlatesLD.value = SearchResult(mutableListOf(), searchText)
                        }
                    }
                }
        })
    }

    private fun searchPriceTagPlate(searchText: String) {
        service!!.getPlateFilter(50, 1, "descricao", true,searchText, object:IRestauranteService.PlateServiceCallback {
            override fun onSuccess(page: PlateFilterResponsePage) {
                val Plates = mutableListOf<Plate>()
                if (page.result != null && page.result.size > 0) {
                    Plates.addAll(page.result)
                }
                populateItems(searchText,Plates)
            }

            override fun onFailure(message:String) {
                synchronized(searchList) {
                    if (searchList.count() > 0) {
                        val arg = searchList.removeAt(0)
                        internalMakeSearch(arg)
                    } else {
                        searching.set(false)
                    }
                }
            }
        })
    }

    /**
     * Caching before posting means a repeat of this text is served from the cache. It then
     * continues the chain, or marks it idle, inside the same lock as appendSearch.
     */
    private fun populateItems(searchText:String,outList:List<Plate>) {
        synchronized(searchList) {
            searchCache[searchText] = outList
            PlatesLD.value = SearchResult(outList,searchText)
            if (searchList.count() > 0) {
                // This shadows the parameter. The parameter's result has already been cached and
                // posted above.
                val searchText = searchList.removeAt(0)
                internalMakeSearch(searchText)
            } else {
                searching.set(false)
            }
        }
    }

    /**
     * Pairs the plates with the cleaned text that produced them. A cache hit can be posted while a
     * queued search is still running, so results arrive in no guaranteed text order.
     */
    class SearchResult(val Plates:List<Plate>,val text:String) {}
}
