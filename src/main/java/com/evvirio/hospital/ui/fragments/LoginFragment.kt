/*
 * Signs a patient in by email and password or through GoogleSignInStandIn, with both paths gated
 * on the privacy-policy checkbox. Each path sends a request through the shared MainViewModel. The
 * authState observer turns the outcome into UI: buttons are disabled while loading, success saves
 * the session and goes home, and errors show a toast. The state is reset when the view is created
 * and again after a success, so each result is acted on only once.
 */
package com.evvirio.hospital.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.GoogleLoginRequest
import com.evvirio.hospital.data.api.PatientAuthRequest
import com.evvirio.hospital.databinding.FragmentLoginBinding
import com.evvirio.hospital.ui.activities.LegalDetailActivity
import com.evvirio.hospital.utils.LegalContentProvider
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel
import stubs.signin.GoogleSignInStandIn

class LoginFragment : Fragment() {

    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // authState is shared with Register and outlives this view: an earlier result must not
        // log the user straight in again.
        viewModel.resetAuthState()

        // The email is trimmed but the password is not, so spaces typed around a password are sent
        // as part of it.
        binding.btnLogin.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString()
            // validate runs first and && stops early, so the agreement toast appears only once
            // both fields pass.
            if (validate(email, password) && agreed()) {
                viewModel.loginPatient(PatientAuthRequest(email, password))
            }
        }

        binding.btnGoogleLogin.setOnClickListener {
            if (!agreed()) return@setOnClickListener
            // On success, the account's email, display name and photo URL go to googleLogin; a
            // failure without a message falls back to a fixed toast text.
            GoogleSignInStandIn.signIn(requireContext())
                .onSuccess { viewModel.googleLogin(GoogleLoginRequest(it.email, it.displayName, it.photoUrl)) }
                .onFailure { showToast(it.message ?: "Google sign-in failed") }
        }

        binding.tvRegister.setOnClickListener {
            findNavController().navigate(R.id.action_login_to_register)
        }

        binding.tvPrivacyPolicyLink.setOnClickListener {
            startActivity(
                Intent(requireContext(), LegalDetailActivity::class.java)
                    .putExtra("title", "Privacy Policy")
                    .putExtra("content", LegalContentProvider.getPrivacyPolicy())
            )
        }

        viewModel.authState.observe(viewLifecycleOwner) { state ->
            val busy = state is ApiState.Loading
            // Both buttons are disabled only while the state is Loading, which keeps a second
            // request from being sent during the first.
            binding.btnLogin.isEnabled = !busy
            binding.btnGoogleLogin.isEnabled = !busy
            // A Success with null data does nothing. Otherwise a missing name, email or mobile is
            // saved as an empty string.
            when (state) {
                is ApiState.Success -> state.data?.let { user ->
                    SessionManager.saveUserSession(user.id, user.name ?: "", user.email ?: "", user.mobile ?: "")
                    // Reset before navigating, so returning to this screen does not replay the
                    // Success and navigate again.
                    viewModel.resetAuthState()
                    showToast("Welcome, ${user.name ?: "User"}")
                    findNavController().navigate(R.id.action_login_to_home)
                }
                is ApiState.Error -> showToast(state.message)
                is ApiState.NoInternet -> showToast("No internet connection")
                else -> {}
            }
        }
    }

    /** Marks the first wrong field and returns false, or true when both are fit to send. */
    private fun validate(email: String, password: String): Boolean {
        // Checks run in order and stop at the first failure, setting an error only on that field.
        // Example: with an empty email and an empty password, only the email field is marked.
        when {
            email.isEmpty() -> binding.etEmail.error = "Email is required"
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> binding.etEmail.error = "Enter a valid email"
            password.isEmpty() -> binding.etPassword.error = "Password is required"
            else -> return true
        }
        return false
    }

    /**
     * Shows the reminder toast when the box is unchecked, then returns the checkbox state.
     */
    private fun agreed(): Boolean {
        if (!binding.cbAgree.isChecked) showToast("Please agree to the Privacy Policy to continue")
        return binding.cbAgree.isChecked
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
