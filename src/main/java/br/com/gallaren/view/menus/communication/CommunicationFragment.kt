/*
 * Lists the current store's valid, unprinted communications, and opens a detail screen for
 * whichever one is tapped. onCreateView builds the view model, the result launcher and the loading
 * dialog before it inflates the binding. onViewCreated can then set up the list, attach the
 * observers and start the first load. getValidCommunicates shows the dialog and asks the view
 * model for data. The communications observer stores the list, rebuilds the adapter or shows the
 * empty state, and dismisses the dialog. The error observer shows a toast and also dismisses the
 * dialog.
 */
package br.com.gallaren.view.menus.communication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import br.com.gallaren.R
import br.com.gallaren.databinding.FragmentCommunicationBinding
import br.com.gallaren.databinding.ItemCommunicationBinding
import br.com.gallaren.model.menus.communication.FiltroComunicadosModel
import br.com.gallaren.model.menus.communication.Resultado
import br.com.gallaren.view.abstracts.AbstractFragment
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.menus.associateEletronicTags.simpleAdapter.SimpleRecyclerAdapter
import br.com.gallaren.view.menus.associateEletronicTags.simpleAdapter.ViewHolder
import br.com.gallaren.view.menus.selectStore.ObserverStore
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf
import br.com.gallaren.viewmodel.CommunicationViewModel

@Suppress("DEPRECATION")
class CommunicationFragment : AbstractFragment() {

    private var _binding: FragmentCommunicationBinding? = null
    /**
     * Replaced by a new adapter on every non-empty response, rather than updated in place.
     */
    private var adapter: SimpleRecyclerAdapter<Resultado>? = null
    private lateinit var communicationViewModel: CommunicationViewModel
    /**
     * Latest response from the view model; bindView reads rows from here by position, so it must
     * stay the same list that the adapter holds.
     */
    private var listCommunicationsResult: List<Resultado>? = null
    /**
     * Registered from onCreateView, since registerForActivityResult must be called while the
     * fragment is being created and before it is started.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    //Loading
    private var progressDialog: CustomProgressDialog? = null

    /**
     * Usable only after onCreateView has inflated _binding; while _binding is null the !! throws
     * NullPointerException.
     */
    val binding: FragmentCommunicationBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        communicationViewModel = ViewModelProvider(this)[CommunicationViewModel::class.java]
        communicationViewModel.setContext(requireContext())
        configureLauncherIntent()

        // Created here so that getValidCommunicates and both observers can use it with !! later.
        progressDialog = CustomProgressDialog(activity, getString(R.string.loading), false)

        _binding = FragmentCommunicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Reloads the communications when the detail screen returns RESULT_OK
    private fun configureLauncherIntent() {
        resultLauncher = registerForActivityResult<Intent, ActivityResult>(
            StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val resultado = intent?.getStringExtra("resultado")
                    Log.d("Comunicados: ", resultado.toString())
                    Toast.makeText(requireContext(), resultado, Toast.LENGTH_SHORT).show()
                    // Shows the dialog again and repeats the same store-filtered request.
                    getValidCommunicates()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hosts that do not implement ToolbarTitleIntf keep their own toolbar title.
        if (activity is ToolbarTitleIntf) {
            (activity as ToolbarTitleIntf)
                .setToolbarTitle(getString(R.string.Communications))
        }

        // The layout manager must be in place before configureAdapter attaches an adapter. The
        // observers are attached before the first request so that its response, or error,
        // dismisses the dialog.
        setLinearLayoutRecycleView()
        setLiveData()
        getValidCommunicates()
    }

    private fun setLiveData() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is no
        // longer touched.
        communicationViewModel.communicatesLD.observe(viewLifecycleOwner)
        { communicatesResponse ->
            listCommunicationsResult = communicatesResponse

            // An empty list hides the RecyclerView and shows the empty message; any non-empty list
            // gets a freshly built adapter.
            if (listCommunicationsResult?.size!! > 0) {
                showList()
                configureAdapter()
            } else {
                hideList()
            }
            // Runs in both branches, so every successful response closes the dialog opened by
            // getValidCommunicates.
            progressDialog!!.dismiss()
        }

        communicationViewModel.singleErrorLD.observe(viewLifecycleOwner)
        { error ->
            Toast.makeText(requireContext(), error.errorMessage, Toast.LENGTH_SHORT).show()
            if (progressDialog!!.isShowing)
                progressDialog!!.dismiss()

        }
    }

    private fun showList() {
        binding.emptyListCommunication.visibility = View.GONE
        binding.recycleViewCommunications.visibility = View.VISIBLE
    }

    private fun hideList() {
        binding.emptyListCommunication.visibility = View.VISIBLE
        binding.recycleViewCommunications.visibility = View.GONE
    }

    /**
     * Each call shows the dialog, and only the two observers in setLiveData dismiss it.
     */
    private fun getValidCommunicates() {
        progressDialog!!.show()
        // Loads the current store's valid (vigente), unprinted communications: page 1, up to 1000
        // records, newest dataCriacao first.
        val filtroReq =   FiltroComunicadosModel(
            lojaId = ObserverStore.getInstance().currentStore.id,
            formatosIds = null,
            dataUltimaImpressaoInicio = null,
            dataUltimaImpressaoFim = null,
            nomeLoteComunicados = null,
            impresso = false,
            vigente = true,
            paginaAtual = 1,
            registrosPorPagina = 1000,
            ordenadoPor = "dataCriacao",
            ordemCrescente = false
        )
        // The outcome arrives through communicatesLD or singleErrorLD, not as a return value.
        communicationViewModel.getCommunicates(filtroReq)
    }

    override fun initFragment(viewRoot: View?, savedInstanceState: Bundle?) {
        TODO("Not yet implemented")
    }

    private fun configureAdapter() {
        adapter =
            SimpleRecyclerAdapter<Resultado>(requireContext(), object :
                SimpleRecyclerAdapter.Interface<Resultado> {

                override fun newView(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
                    return ItemCommunicationBinding.inflate(inflater,
                        parent,
                        false)
                }

                override fun bindView(holder: ViewHolder?, element: Resultado?, position: Int) {
                    val itemBinding = holder?.getBinding<ItemCommunicationBinding>()

                    // Looked up by position in listCommunicationsResult instead of using element.
                    val itemCommunicationResultado = listCommunicationsResult?.get(position)

                    itemBinding?.txtTitleCommunication?.text = itemCommunicationResultado?.nomeLoteComunicados
                    itemBinding?.txtFormatCommunication?.text = itemCommunicationResultado?.formatoCodigo

                    // Draws a divider under every row except the last. For example, with 3 items,
                    // positions 0 and 1 show it and position 2 hides it.
                    if (position != listCommunicationsResult!!.size - 1)
                        itemBinding?.divider?.visibility = View.VISIBLE
                    else
                        itemBinding?.divider?.visibility = View.GONE

                    // Set again on every bind, so a recycled row always opens the item it
                    // currently shows.
                    itemBinding?.getRoot()?.setOnClickListener(View.OnClickListener {
                        val intent = Intent(requireContext(), CommunicationDetailActivity::class.java)
                        // Resultado must be Serializable or Parcelable for this putExtra overload
                        // to compile.
                        intent.putExtra("communicationItem", itemCommunicationResultado)
                        // The answer is handled by the callback registered in
                        // configureLauncherIntent.
                        resultLauncher.launch(intent)
                    })
                }
            })

        // The adapter is attached first, and the list is then assigned through elements.
        binding.recycleViewCommunications.adapter = adapter;
        adapter!!.elements = listCommunicationsResult
    }

    private fun setLinearLayoutRecycleView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.recycleViewCommunications.setLayoutManager(linearLayoutManager)
    }
}
