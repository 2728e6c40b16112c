/*
 * Drives the dashboard's navigation drawer: it hides menu entries the user has no rights to, and
 * turns a tapped entry or a launch intent into a screen change. Permission flags are read from
 * FeaturePermissionsSingleton when the controller is built. Fragment screens are opened through
 * ActivityCallback.openNewFragment with a class name and a view name, and the matching menu entry
 * is then marked checked. Two entries instead start activities from ctx. onNavigationItemSelected
 * and checkFragment reuse the same fragment-to-entry pairs, but checkFragment picks them by an
 * integer extra, and no state is kept beyond the menu's own visibility and checked flags.
 */
package br.com.ixravex

import android.app.Activity
import android.content.Intent
import android.view.MenuItem

import br.com.gallaren.R
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton
import br.com.gallaren.util.ActivityResults
import br.com.gallaren.view.menus.associateEletronicTags.AssociateElectronicTagsFragment
import br.com.gallaren.view.menus.associatePlates.AssociatePlatesFragment
import br.com.gallaren.view.menus.communication.CommunicationFragment
import br.com.gallaren.view.menus.dashboard.DashboardListFragment
import br.com.gallaren.view.menus.demote.RequestDemoteFragment
import br.com.gallaren.view.menus.facing.FacingFragment
import br.com.gallaren.view.menus.posterSeparate.PosterSeparateFragment
import br.com.gallaren.view.menus.priceAudit.fragments.CommonPriceAuditFragment
import br.com.gallaren.view.menus.priceAudit.fragments.TermicPriceAuditFragment
import br.com.gallaren.view.menus.priceAudit.printerTermic.MobilePrintersConnectActivity
import br.com.gallaren.view.menus.printHistoric.PrintHistoryMainFragment
import br.com.gallaren.view.menus.tags.LooseTagsListFragment
import br.com.gallaren.view.menus.tags.Params
import br.com.gallaren.view.menus.termicTags.ChoseTagTypeActivity

import com.google.android.material.navigation.NavigationView

/**
 * navView's menu is expected to contain every id hidden or checked below, and ctx is also the
 * activity that launches the two activity entries and receives their results.
 */
class DashboardNavController(
    private val navView: NavigationView,
    private val ctx: Activity,
    private val callback: ActivityCallback
) :
    NavigationView.OnNavigationItemSelectedListener, IDashboardNavController {

    /**
     * Registering the listener and filtering the menu both happen in the constructor, so entries
     * are already hidden before the caller can show the drawer.
     */
    init {
        navView.setNavigationItemSelectedListener(this)
        checkUserPermission()
    }

    /**
     * Only ever hides entries and never shows them again, so calling it a second time after a
     * permission is granted leaves an already hidden entry hidden. Most entries follow a single
     * flag, but the two tag entries and the portable printer entry depend on combinations of
     * flags.
     */
    override fun checkUserPermission() {


        var haveAccessToAudit = FeaturePermissionsSingleton.getInstance().haveMnAuditPermission()
        if(!haveAccessToAudit){
            hide(R.id.price_audit)
        }

        // Prints the conference flag to standard output, then the same flag is read again to
        // choose between the two tag entries.
        System.out.println("FeaturePermissionsSingleton.getInstance().haveAcAppPermiteConferenciaEtiqueta() " +
                FeaturePermissionsSingleton.getInstance().haveAcAppPermiteConferenciaEtiqueta())

        // At most one of the two loose-tag entries stays visible. With conference enabled, the
        // plain tag entry is hidden whatever its own flag says. Without conference, the conference
        // entry is hidden and the plain entry follows its own flag. For example, conference false
        // and loose tag true shows only nav_tags.
        if(FeaturePermissionsSingleton.getInstance().haveAcAppPermiteConferenciaEtiqueta()){
            hide(R.id.nav_tags)
        } else {

            hide(R.id.nav_tags_conference)

            var haveAccessToTags = FeaturePermissionsSingleton.getInstance().haveMnLooseTagPermission()
            if(!haveAccessToTags){
                hide(R.id.nav_tags)
            }
        }

        var haveAccessToFacing = FeaturePermissionsSingleton.getInstance().haveMnFacingPermission()
        if(!haveAccessToFacing){
            hide(R.id.nav_facing)
        }

        var haveAcessToPister = FeaturePermissionsSingleton.getInstance().haveMnPosterPermission()
        if(!haveAcessToPister){
            hide(R.id.nav_poster_separate)
        }

        var haveAccessHistoryPrint = FeaturePermissionsSingleton.getInstance().haveMnHistoryPermission()
        if(!haveAccessHistoryPrint){
            hide(R.id.nav_print_historic)
        }

        var haveAccessToDemote = FeaturePermissionsSingleton.getInstance().haveMnDemotePermission()
        if(!haveAccessToDemote){
            hide(R.id.nav_request_demote)
        }

        var haveAccessToAssociate = FeaturePermissionsSingleton.getInstance().isMnAssociaPrato()
        if(!haveAccessToAssociate){
            hide(R.id.nav_associate_plates)
        }

        var haveAssociaEltronicTag = FeaturePermissionsSingleton.getInstance().haveMnAssociateESL()
        if(!haveAssociaEltronicTag){
            hide(R.id.nav_associate_electronic_tag)
        }

        // This bluetooth audit flag is read again at the end to decide on the portable printer
        // entry.
        var haveAccessTermicPrice = FeaturePermissionsSingleton.getInstance().haveMnAppAuditoriaBlueetooth()
        if(!haveAccessTermicPrice){
            hide(R.id.price_audit_termic)
        }

        var haveAvulsoPrint = FeaturePermissionsSingleton.getInstance().haveMnAppEtiquetaAvulsaBluetooth()
        if(!haveAvulsoPrint){
            hide(R.id.nav_termic_tags)
        }

        var haveAvulsoTags = FeaturePermissionsSingleton.getInstance().haveMnAppEtiquetaAvulsaBluetooth()
        if(!haveAvulsoTags){
            hide(R.id.nav_termic_tags)
        }

        var haveCommunication = FeaturePermissionsSingleton.getInstance().haveMnCommunicationPermission()
        if(!haveCommunication){
            hide(R.id.nav_communication)
        }

        // The portable printer entry is only useful when some bluetooth feature is enabled
        if(
            !FeaturePermissionsSingleton.getInstance().haveMnAppAuditoriaBlueetooth() &&
            !FeaturePermissionsSingleton.getInstance().haveMnAppEtiquetaAvulsaBluetooth()
        ){
            // For example, bluetooth audit true and standalone bluetooth false keeps the entry
            // visible; only both false hides it.
            hide(R.id.bluetooth_portable)
        }
    }

    /**
     * Changes visibility only, so the item stays in the menu and keeps its id.
     */
    private fun hide(id: Int) {
        navView.menu.findItem(id).isVisible = false
    }

    /**
     * Called by NavigationView on each tap. Each branch either opens a fragment through callback
     * and checks the matching entry, or starts an activity from ctx. Every fragment opened here is
     * passed isBackButton false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Runs for every tapped item, including the two that start activities and never call
        // setCheckedItem.
        item.isChecked = true

        when (item.itemId) {
            // Opens the same fragment class and view name as nav_tags; the only difference is that
            // Params(true) is passed instead of null parameters.
            R.id.nav_tags_conference -> {
                callback.openNewFragment(
                    LooseTagsListFragment::class.java.name,
                    "fragment_loose_tags_list",
                    Params(true),
                    false
                )
                navView.setCheckedItem(R.id.nav_tags_conference)
            }
            // The common and thermal audits share the view name fragment_price_audit and differ
            // only in the fragment class they pass.
            R.id.price_audit -> {
                callback.openNewFragment(
                    CommonPriceAuditFragment::class.java.name,
                    "fragment_price_audit",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.price_audit)
            }
            R.id.price_audit_termic -> {
                callback.openNewFragment(
                    TermicPriceAuditFragment::class.java.name,
                    "fragment_price_audit",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.price_audit_termic)
            }
            R.id.nav_facing -> {
                callback.openNewFragment(
                    FacingFragment::class.java.name,
                    "fragment_facing",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_facing)
            }
            R.id.nav_communication -> {
                callback.openNewFragment(
                    CommunicationFragment::class.java.name,
                    "fragment_communication",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_communication)
            }
            R.id.bluetooth_portable -> {
                // Opens an activity instead of swapping fragments, so the checked entry is not
                // moved to it. The result returns to ctx's onActivityResult under request code
                // IGNORE_RESULT_CODE.
                ctx.startActivityForResult(Intent(ctx, MobilePrintersConnectActivity::class.java), ActivityResults.IGNORE_RESULT_CODE)
            }
            R.id.nav_poster_separate -> {
                callback.openNewFragment(
                    PosterSeparateFragment::class.java.name,
                    "fragment_poster_separate",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_poster_separate)
            }
            R.id.nav_request_demote -> {
                callback.openNewFragment(
                    RequestDemoteFragment::class.java.name,
                    "fragment_request_demote",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_request_demote)
            }
            R.id.nav_print_historic -> {
                callback.openNewFragment(
                    PrintHistoryMainFragment::class.java.name,
                    "fragment_print_history",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_print_historic)
            }
            R.id.nav_associate_plates -> {
                callback.openNewFragment(
                    AssociatePlatesFragment::class.java.name,
                    "fragment_associate_plates",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_associate_plates)
            }
            R.id.nav_associate_electronic_tag -> {
                callback.openNewFragment(
                    AssociateElectronicTagsFragment::class.java.name,
                    "fragment_associate_electronic",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_associate_electronic_tag)
            }
            R.id.nav_tags -> {
                callback.openNewFragment(
                    LooseTagsListFragment::class.java.name,
                    "fragment_loose_tags_list",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_tags)
            }
            R.id.nav_termic_tags -> {
                // Uses the same request code, IGNORE_RESULT_CODE, as the portable printer screen, so
                // a result handler cannot tell the two launches apart by code alone.
                ctx.startActivityForResult(Intent(ctx, ChoseTagTypeActivity::class.java), ActivityResults.IGNORE_RESULT_CODE)
            }
            R.id.nav_activities -> {
                callback.openNewFragment(
                    DashboardListFragment::class.java.name,
                    "fragment_dashboard_list",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_activities)
            }
            else -> {
                // An id with no branch of its own lands here and opens the dashboard list. It also
                // moves the check to nav_activities rather than leaving it on the tapped entry.
                callback.openNewFragment(
                    DashboardListFragment::class.java.name,
                    "fragment_dashboard_list",
                    null,
                    false
                )
                navView.setCheckedItem(R.id.nav_activities)
            }
        }

        // Returning true for every id tells NavigationView to show the tapped item as the selected
        // one.
        return true
    }

    /**
     * Chooses the starting screen from a launch intent. A null intent, or one without fragType,
     * ends on the dashboard list, because the missing extra reads as 0 and 0 has no branch.
     * Permission flags are not consulted here, so an entry hidden by checkUserPermission can still
     * be opened this way.
     */
    override fun checkFragment(intent: Intent?) {
        if (intent == null) {
            callback.openNewFragment(
                DashboardListFragment::class.java.name,
                "fragment_dashboard_list",
                null,
                false
            )
            navView.setCheckedItem(R.id.nav_activities)
        } else {
            // The codes map as follows: 2 tags, 3 common audit, 4 facing, 5 poster, 6 print
            // history, 7 demote, 8 electronic tags, 9 communication, 10 plates. Codes 0, 1,
            // negatives and anything above 10 go to the dashboard.
            val type = intent.getIntExtra("fragType", 0)

            when (type) {
                // Code 2 opens the plain tag list with null parameters, never the conference
                // variant. It checks nav_tags even when the conference flag has hidden that entry.
                2 -> {
                    callback.openNewFragment(
                        LooseTagsListFragment::class.java.name,
                        "fragment_loose_tags_list",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_tags)
                }
                // No code opens the thermal audit here; 3 always means the common audit.
                3 -> {
                    callback.openNewFragment(
                        CommonPriceAuditFragment::class.java.name,
                        "fragment_price_audit",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.price_audit)
                }
                4 -> {
                    callback.openNewFragment(
                        FacingFragment::class.java.name,
                        "fragment_facing",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_facing)
                }
                5 -> {
                    callback.openNewFragment(
                        PosterSeparateFragment::class.java.name,
                        "fragment_poster_separate",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_poster_separate)
                }
                6 -> {
                    callback.openNewFragment(
                        PrintHistoryMainFragment::class.java.name,
                        "fragment_print_history",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_print_historic)
                }
                7 -> {
                    callback.openNewFragment(
                        RequestDemoteFragment::class.java.name,
                        "fragment_request_demote",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_request_demote)
                }
                8 -> {
                    callback.openNewFragment(
                        AssociateElectronicTagsFragment::class.java.name,
                        "fragment_associate_electronic",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_associate_electronic_tag)
                }
                9 -> {
                    callback.openNewFragment(
                        CommunicationFragment::class.java.name,
                        "fragment_communication",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_communication)
                }
                10 -> {
                    callback.openNewFragment(
                        AssociatePlatesFragment::class.java.name,
                        "fragment_associate_plates",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_associate_plates)
                }
                else -> {
                    // For example, fragType 1 or 11 reaches here, opens DashboardListFragment and
                    // checks nav_activities.
                    callback.openNewFragment(
                        DashboardListFragment::class.java.name,
                        "fragment_dashboard_list",
                        null,
                        false
                    )
                    navView.setCheckedItem(R.id.nav_activities)
                }
            }
        }
    }
}
