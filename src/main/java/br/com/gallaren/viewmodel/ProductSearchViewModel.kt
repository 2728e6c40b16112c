/*
 * Runs product searches one at a time against IProductService, caches each result by its search
 * text and publishes it through productsLD. appendSearch strips line breaks and answers at once
 * from the cache when it can; otherwise it queues the text, and the searching flag lets only one
 * request be in flight. Each completion, whether populateItems or an onFailure, starts the next
 * queued text or clears the flag. When a search finds nothing, a barcode may be taken from the
 * text using the session's price-tag configuration and searched instead, and that result is cached
 * and published under the barcode. setContext must run before appendSearch, because it creates the
 * service.
 */
package br.com.gallaren.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.gallaren.model.menus.posterSeparate.Product
import br.com.gallaren.model.menus.posterSeparate.ProductFilterBody
import br.com.gallaren.model.menus.posterSeparate.ProductFilterResponsePage
import br.com.gallaren.service.IProductService
import br.com.gallaren.service.ProductService
import br.com.gallaren.util.SessionManager
import br.com.gallaren.util.assistantReadCameras.AssistantPriceReadConfiguration
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class ProductSearchViewModel : ViewModel() {

    /**
     * Carries the text the products were found for, so an observer can tell which query a result
     * answers.
     */
    class SearchResult(
        val products: List<Product>,
        val text: String
    )

    private var context: WeakReference<Context>? = null

    val productsLD: MutableLiveData<SearchResult> = MutableLiveData()
    /**
     * True while a request is in flight: appendSearch sets it through compareAndSet, and it is
     * cleared only when a completion finds the queue empty.
     */
    private val searching: AtomicBoolean = AtomicBoolean()
    /**
     * Holds empty results as well as found ones, keyed by the stripped text; failed requests store
     * nothing, so the same text is requested again next time.
     */
    private val searchCache: MutableMap<String, List<Product>> = HashMap()
    /**
     * FIFO of pending texts; it is also the lock that guards the cache, the queue and changes to
     * the flag.
     */
    private val searchList = ArrayList<String>()

    private var service: IProductService? = null

    fun setContext(context: Context) {
        service = ProductService()
        this.context = WeakReference(context)
    }

    fun appendSearch(text: String) {
        // For example "789\r\n" becomes "789", so a line ending does not produce a separate cache
        // key.
        val searchText = text.replace("[\\r\\n]+".toRegex(), "")
        synchronized(searchList) {
            val cachedProducts = searchCache[searchText]
            if (cachedProducts != null) {
                productsLD.value = SearchResult(cachedProducts, searchText)
            } else {
                // Queue the search; only one request runs at a time
                searchList.add(searchText)
                // Only the caller that switches the flag from false to true starts a request; the
                // queue is drained whenever the flag is false, so the head is the text just added.
                if (searching.compareAndSet(false, true)) {
                    internalMakeSearch(searchList.removeAt(0))
                }
            }
        }
    }

    private fun internalMakeSearch(searchText: String) {
        val filterProduct = createFilterBody(searchText)
        service!!.getProductsFilter(filterProduct, object : IProductService.ProductServiceCallback {
            override fun onSuccess(productResponse: ProductFilterResponsePage) {
                val outList = mutableListOf<Product>()
                if (productResponse.resultado != null && productResponse.resultado.size > 0) {
                    outList.addAll(productResponse.resultado)
                    populateItems(searchText, outList)
                } else {
                    // When the barcode search starts, its callback continues the queue, so
                    // populateItems is skipped here only in that case.
                    if (!tryReadPartialGtinTagPrice(2, searchText)) {
                        populateItems(searchText, ArrayList())
                    }
                }
            }

            // A failure neither caches nor publishes anything; it only moves on to the next queued
            // text or clears the flag.
            override fun onFailure(message: String) {
                synchronized(searchList) {
                    if (searchList.isNotEmpty()) {
                        internalMakeSearch(searchList.removeAt(0))
                    } else {
                        searching.set(false)
                    }
                }
            }
        })
    }

    private fun searchPriceTagProduct(searchText: String) {
        val filterProduct = createFilterBody(searchText)
        service!!.getProductsFilter(filterProduct, object : IProductService.ProductServiceCallback {
            override fun onSuccess(productResponse: ProductFilterResponsePage) {
                val outList = mutableListOf<Product>()
                if (productResponse.resultado != null && productResponse.resultado.size > 0) {
                    outList.addAll(productResponse.resultado)
                }
                // Unlike internalMakeSearch, an empty answer here is cached and published as it
                // is, with no further fallback.
                populateItems(searchText, outList)
            }

            override fun onFailure(message: String) {
                synchronized(searchList) {
                    if (searchList.isNotEmpty()) {
                        internalMakeSearch(searchList.removeAt(0))
                    } else {
                        searching.set(false)
                    }
                }
            }
        })
    }

    /**
     * Returns true only when a barcode was taken from the text and its search has started, which
     * leaves the queue to that search's callback.
     */
    private fun tryReadPartialGtinTagPrice(prioritySearch: Int, searchText: String): Boolean {
        val isPossibleToGetPriceTagBarCode = AssistantPriceReadConfiguration
            .verifyIsPossibleSearchTagPriceByPartialGtin(1, 1, prioritySearch)
        if (isPossibleToGetPriceTagBarCode) {
            val tagPriceReadConfiguration =
                SessionManager.getInstance().customPriceTagReadConfiguration
            if (AssistantPriceReadConfiguration.isConfigurationReadPartialTagPrice(tagPriceReadConfiguration)) {
                val priceBarCode = AssistantPriceReadConfiguration
                    .getBarcodeInTagByConfiguration(tagPriceReadConfiguration, searchText)
                if (!TextUtils.isEmpty(priceBarCode)) {
                    searchPriceTagProduct(priceBarCode)
                    return true
                }
            }
        }
        return false
    }

    private fun populateItems(searchText: String, outList: List<Product>) {
        synchronized(searchList) {
            // Caching before publishing means an observer that repeats the same text at once is
            // served from the cache.
            searchCache[searchText] = outList
            productsLD.value = SearchResult(outList, searchText)
            if (searchList.isNotEmpty()) {
                internalMakeSearch(searchList.removeAt(0))
            } else {
                searching.set(false)
            }
        }
    }

    private fun createFilterBody(text: String): ProductFilterBody {
        val filters: MutableMap<String, String> = HashMap()
        filters["produto"] = text
        // Asks for the first page of 50 products, with the search text under the "produto" filter
        // key.
        return ProductFilterBody(50, 1, "codigo", true, true, filters)
    }

}
